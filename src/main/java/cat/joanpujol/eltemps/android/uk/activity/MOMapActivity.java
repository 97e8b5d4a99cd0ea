/*
 * Drives a weather map screen that draws one of two overlays over the map, image layers or
 * per-location icon tiles, chosen by overlayType. onCreate centers the map and registers the
 * activity as a listener on both overlay models. refreshLayers starts two background loads whose
 * results reach setImageLayer and setIconLayer, which mark the matching loaded flag and show that
 * overlay when it is the active type. The action bar's time label and its step and play items
 * follow the active model through setSource and updateActionBarItems, while the section and time
 * dialogs are rebuilt from loaded data each time they open. Overlay state survives a configuration
 * change through onRetainNonConfigurationInstance, and onStop and onDestroy pause, cancel and
 * release what onCreate set up.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cat.joanpujol.eltemps.android.base.BaseApplication;
import cat.joanpujol.eltemps.android.base.activity.BaseMapActivity;
import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MapData;
import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel.IconType;

import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.inject.Inject;
import com.mopub.mobileads.MoPubView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import roboguice.util.Ln;

import unnamed.ViewProperties;
import unnamed.ViewAnimations;
import unnamed.DateUtils2;
import unnamed.ImageOverlay;
import unnamed.MenuItem2;
import unnamed.SectionsDialog;
import unnamed.SectionSelectionListener;
import unnamed.MenuSection;
import unnamed.TimeDialog;
import unnamed.PremiumInfo;
import unnamed.LocationOverlay;
import unnamed.MapLocationProvider;
import unnamed.ServerMapCallable;
import unnamed.CloseClickListener;
import unnamed.PremiumUpgradeListener;
import unnamed.LayersCallback;
import unnamed.RetryClickListener;
import unnamed.IconMetadataCallback;
import unnamed.EnableViewListener;
import unnamed.HideViewListener;
import unnamed.OverlayState;
import unnamed.WeatherTileOverlay;
import unnamed.ForecastListener;
import unnamed.ForecastSource;
import unnamed.ErrorReporter;
import unnamed.Logger;
import unnamed.ServerMap;
import unnamed.ViewFactory;

/**
 * MAp activity using Metoffice mapoverlay
 */
public class MOMapActivity extends BaseMapActivity implements OnNavigationListener, ForecastListener
{
    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog and onPrepareDialog; each
     * value must stay distinct.
     */
    static final int DIALOG_MAPVIEW = 1;
    private static final int DIALOG_TIMES = 2;
    static final int DIALOG_STILL_LOADING = 3;
    static final int DIALOG_NO_LAYERS = 4;
    private static final int DIALOG_PREMIUM_FEATURE = 5;

    /**
     * The two overlays never share the map: showImageOverlay and showIconOverlay each remove the
     * other one before adding their own.
     */
    @Inject
    ImageOverlay imageOverlay;
    @Inject
    WeatherTileOverlay iconOverlay;

    /**
     * Holds the zoom and legend controls; updateZoomMargins places it below the ad area, and
     * clicks on it go to the same listener as the legend image.
     */
    View buttonView;
    /**
     * Selects which overlay's model drives the menu, the dialogs and the step buttons; it starts
     * as IMAGE and is carried across configuration changes in OverlayState.
     */
    OverlayType overlayType = OverlayType.IMAGE;
    /**
     * Set false when a load starts and true when its data is applied, so isLayerLoaded and
     * buildSections only offer what has arrived.
     */
    boolean imageLayersLoaded = false;
    boolean iconLayersLoaded = false;
    /**
     * Set true when a load starts; cleared through resetLoadingImages and resetLoadingIcons.
     */
    boolean loadingImages = false;
    boolean loadingIcons = false;
    /**
     * Limits error dialogs to one per refresh round; refreshLayers clears it.
     */
    private boolean errorShown = false;


    /**
     * Static accessors let helper classes that hold only the activity reach its private legend
     * view and loading flags.
     */
    public static ImageView getLegendImage(MOMapActivity activity)
    {
        return activity.legendImage;
    }

    public static void resetLoadingImages(MOMapActivity activity)
    {
        activity.loadingImages = false;
    }

    public static void resetLoadingIcons(MOMapActivity activity)
    {
        activity.loadingIcons = false;
    }

    private MapView mapView;
    private ImageView legendImage;
    @Inject private ViewFactory viewFactory;
    private MoPubView adView;
    /**
     * Reference time for the five-minute recenter check in onStart.
     */
    private long lastUpdateTime;
    /**
     * True when onCreate rebuilt the screen from retained state; while it is true, onStart skips
     * reloading layers and recentering.
     */
    private boolean restored = false;
    MapController mapController;
    @Inject private LocationOverlay locationOverlay;
    @Inject MapLocationProvider locationProvider;

    /**
     * The entry marked as current in the map-type dialog; buildSections reassigns it from the
     * active overlay and its type.
     */
    private MenuItem2 selectedOption;
    /**
     * These items exist only after onCreateOptionsMenu, so code that can run earlier checks
     * titleItem for null before touching any of them.
     */
    private MenuItem locateItem;
    private MenuItem legendItem;
    private MenuItem refreshItem;
    private MenuItem satelliteItem;
    private List<MenuItem2> timeOptions;
    private MenuItem playItem;
    private MenuItem leftItem;
    private MenuItem rightItem;
    private MenuItem titleItem;
    /**
     * Used for times outside the today, yesterday and tomorrow cases, giving a short weekday name
     * plus 24-hour time; timeFormat gives only the 24-hour time.
     */
    private SimpleDateFormat dayTimeFormat = new SimpleDateFormat("EEE HH:mm");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    @Inject private MapDataLoader layersLoader;
    @Inject private ServerMapCallable iconLoader;
    long startTime;
    @Inject PremiumInfo deviceHelper;
    List<MenuSection> sectionList;
    /**
     * Listeners are built once at construction with this activity and handed to the dialogs and
     * the legend views.
     */
    private SectionSelectionListener sectionClickListener = new OverlaySelectionListener(this);
    private DialogInterface.OnClickListener timeClickListener = new OverlayDialogListener(this);
    private View.OnClickListener legendClickListener = new MapClickListener(this);

    /* LIFECYCLE */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // Home is handled in onOptionsItemSelected, which sends it to the forecast menu entry.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.setContentView(viewFactory.createView(R.layout.map, this));

        buttonView = this.findViewById(R.id.buttonview);

        mapView = (MapView) this.findViewById(R.id.mapview);

        legendImage = (ImageView) this.findViewById(R.id.legendimage);
        // The legend image and the button area share one click listener.
        legendImage.setOnClickListener(legendClickListener);
        buttonView.setOnClickListener(legendClickListener);

        mapController = mapView.getController();
        mapView.setSatellite(false);
        mapView.setTraffic(false);
        // Orientation decides the zoom layout margin below: landscape sets its bottom margin to
        // zero, portrait keeps the layout's value.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        LinearLayout zoomLayout = (LinearLayout) findViewById(R.id.zoomlayout);
        // The map's own zoom controls are moved into zoomLayout so their position is set by this
        // screen's layout.
        View zoomView = mapView.getZoomControls();
        zoomLayout.addView(zoomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (!isPortrait)
        {
            RelativeLayout.LayoutParams p = ((RelativeLayout.LayoutParams) zoomLayout.getLayoutParams());
            p.bottomMargin = 0;
        }

        mapView.displayZoomControls(true);

        Double lat = null;
        Double lng = null;

        // Degrees are scaled by 1E6 because GeoPoint takes integer microdegrees; for example a
        // latitude of 51.5 becomes 51500000, and intValue drops any remaining fraction.
        if (locationProvider.getLocation() != null)
        {
            lat = locationProvider.getLocation().getLatitude() * 1E6;
            lng = locationProvider.getLocation().getLongitude() * 1E6;
        }

        GeoPoint point;
        if (lat != null && lng != null)
        {
            point = new GeoPoint(lat.intValue(), lng.intValue());
        }
        else
        {
            // Without a provider fix the location overlay's last point is used, and failing that a
            // fixed point already given in microdegrees.
            point = locationOverlay.getLocation();
            if (point == null)
            {
                lat = 5.53829E7;
                lng = -3.4368E6;
                point = new GeoPoint(lat.intValue(), lng.intValue());
            }
        }
        mapController.setCenter(point);
        // Zoom 9 is the default; retained state below overrides both this zoom and the center.
        mapController.setZoom(9);
        // The location overlay stays in the list for the activity's lifetime; only the two weather
        // overlays are swapped in and out.
        mapView.getOverlays().add(locationOverlay);

        startTime = System.currentTimeMillis();

        // Both models report changes to setSource, so the action bar follows whichever model
        // changes.
        imageOverlay.getModel().addListener(this);

        iconOverlay.getModel().addListener(this);
        // Requests a menu rebuild so onCreateOptionsMenu runs and creates the action items.
        invalidateOptionsMenu();

        // Non-null only when the previous instance returned a state from
        // onRetainNonConfigurationInstance, which it does only if at least one of the two data
        // sets had loaded.
        final OverlayState data = (OverlayState) getLastNonConfigurationInstance();
        if (data != null)
        {
            overlayType = data.getOverlayType();
            imageLayersLoaded = data.getLayers() != null;
            if(imageLayersLoaded){
                // The saved title is the image model's layer type, so the same layer is selected
                // again.
                setImageLayer(data.getLayers(), data.getTitle());
            }

            iconLayersLoaded = data.getIconTiles() != null;
            if(iconLayersLoaded){
                // The icon type is set before the tiles so that showIconOverlay, reached through
                // setIconLayer, draws the saved type.
                iconOverlay.getModel().setIconType(data.getIconType());
                setIconLayer(data.getIconTiles());
            }

            // The saved center and zoom replace the defaults set above.
            mapController.setCenter(data.getLocation());
            mapController.setZoom(data.getZoom());

            restored = true;
        }
        else
        {
            restored = false;
            // Only a fresh start installs MapCenterListener on the location overlay; a restored
            // map keeps its saved center.
            locationOverlay.setListener(new MapCenterListener(this));
        }
    }

    /**
     * Shows or hides the ad banner by premium status and moves buttonView to clear it: a top
     * margin of 110 dp (154 dp on large screens) with ads, 60 dp without, and a 12 dp right margin
     * in both cases. With density 2.0 and ads on a normal screen, the margins come to 220 px top
     * and 24 px right.
     */
    private void updateZoomMargins()
    {
        // update margins
        final float scale = getResources().getDisplayMetrics().density;

        if (!deviceHelper.isPremium())
        {
            // The ad view is kept so onDestroy can destroy it; it is set to null when ads are
            // hidden so onDestroy skips it.
            this.adView = ElTempsBaseFragmentActivity.showAds(this);

            float margin2 = 110.0f * scale;
            BaseApplication app = BaseApplication.getInstance();
            if(app.isLargeScreen())
            {
                margin2 = 154.0f * scale;
            }

            RelativeLayout.LayoutParams p = ((RelativeLayout.LayoutParams) buttonView.getLayoutParams());
            p.setMargins(0, (int) margin2, (int) (12.0f * scale), 0);
        }
        else
        {
            ElTempsBaseFragmentActivity.hideAds(this);
            this.adView = null;

            float margin2 = 60.0f * scale;
            RelativeLayout.LayoutParams p = ((RelativeLayout.LayoutParams) buttonView.getLayoutParams());
            p.setMargins(0, (int) margin2, (int) (12.0f * scale), 0);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Keeps the navigation list on the maps entry each time this screen starts.
        getSupportActionBar().setSelectedNavigationItem(ElTempsBaseFragmentActivity.mapsMenuIndex);

        // Runs on every start, so a change in premium status since the last start updates the ads
        // and margins.
        updateZoomMargins();

        // Paired with LocationOverlay.onPause in pauseOverlays, which onStop calls.
        LocationOverlay.onResume();

        // A restored instance already has its data, so only a fresh one reloads and may recenter.
        if (!restored)
        {
            this.refreshLayers();
            GeoPoint point = null;
            point = locationOverlay.getLocation();

            // 300000 milliseconds are five minutes.
            long elapsedMillis = System.currentTimeMillis() - lastUpdateTime;
            // Recenters only with a known location and more than five minutes elapsed since
            // lastUpdateTime.
            if (point != null && elapsedMillis > 300000)
            {
                mapController.setCenter(point);
            }

        }
    }

    @Override
    public Object onRetainNonConfigurationInstance()
    {
        OverlayState state = new OverlayState();
        state.setOverlayType(overlayType);
        state.setLayers(imageOverlay.getLayers());
        state.setTitle(imageOverlay.getModel().getType());
        state.setIconTiles(iconOverlay.getModel().getForecast());
        state.setIconType(iconOverlay.getModel().getIconType());
        state.setLocation(mapView.getMapCenter());
        state.setZoom(mapView.getZoomLevel());
        if (state.getLayers() == null && state.getIconTiles() == null)
        {
            return null;
        }
        return state;
    }

    /* UI UPDATES */
    public final void refreshLayers()
    {
        // When the menu exists, the title shows the loading text and the step and play items are
        // disabled until updateActionBarItems enables them again.
        if (titleItem != null)
        {
            titleItem.setTitle(R.string.loading);
            disablePlayControls();
        }
        // Clearing errorShown lets the first error of this round show a dialog again.
        errorShown = false;
        // The two loads run independently, and either one may finish first.
        loadImageLayers();
        loadIconMetadata();
    }

    private void loadImageLayers()
    {
        // The injected loader is reset before its new callback is set and it is started, so each
        // refresh begins from a clean loader. The "layers" key keeps this load apart from the
        // "iconMetadata" and "currentTiles" loading keys.
        imageLayersLoaded = false;
        loadingImages = true;
        setLoading("layers", true);
        layersLoader.reset();
        layersLoader.setCallback(new LayersCallback(this));
        layersLoader.execute();
    }

    /**
     * Entry point for load callbacks to report a failure.
     */
    public static void showLayersError(MOMapActivity activity, Exception e)
    {
        activity.showError(e);
    }

    private void showError(Exception e)
    {
        // The first error after a refresh shows a dialog with a retry action; later errors in the
        // same round are only reported, so two failing loads produce a single dialog.
        if (!errorShown)
        {
            errorShown = true;
            ErrorReporter.showError(e, this, new RetryClickListener(this));
        }
        else
        {
            ErrorReporter.reportError(e, this);
        }
    }

    /**
     * Follows the same sequence as loadImageLayers for the icon metadata, with its own loading key
     * and callback.
     */
    private void loadIconMetadata()
    {
        iconLayersLoaded = false;
        loadingIcons = true;
        setLoading("iconMetadata", true);
        iconLoader.reset();
        iconLoader.setCallback(new IconMetadataCallback(this));
        iconLoader.execute();
    }

    /**
     * Fresh loads pass a null layer type, so the model keeps its current layer.
     */
    public static void onImageLayerLoaded(MOMapActivity activity, MapData layers)
    {
        activity.setImageLayer(layers, null);
    }

    private void setImageLayer(MapData layers, String layerType)
    {
        imageOverlay.setLayers(layers);
        if (layerType != null)
        {
            imageOverlay.getModel().setLayer(layerType);
        }
        imageLayersLoaded = true;
        // The image overlay is shown only when it is the active type and the data has images;
        // otherwise the data is kept for a later switch.
        if (overlayType == OverlayType.IMAGE && layers.hasImages())
        {
            showImageOverlay();
        }
    }

    public static void onIconLayerLoaded(MOMapActivity activity, ServerMap icons)
    {
        activity.setIconLayer(icons);
    }

    private void setIconLayer(ServerMap model)
    {
        // The icon overlay is shown whenever it is the active type, with no further check on its
        // data.
        iconOverlay.getModel().setForecast(model);
        iconLayersLoaded = true;
        if (overlayType == OverlayType.ICON)
        {
            showIconOverlay();
        }
    }

    /**
     * Swaps to the image overlay: the icon overlay is paused and removed first, the image overlay
     * is added only if absent so the list never holds it twice, then it is resumed, and invalidate
     * makes the map redraw.
     */
    final void showImageOverlay()
    {

        iconOverlay.pause();

        mapView.getOverlays().remove(iconOverlay);

        if (!mapView.getOverlays().contains(imageOverlay))
        {
            mapView.getOverlays().add(imageOverlay);

        }
        imageOverlay.resume();
        mapView.invalidate();
    }

    /**
     * Mirror of showImageOverlay with the two overlays' roles swapped.
     */
    final void showIconOverlay()
    {

        imageOverlay.pause();

        mapView.getOverlays().remove(imageOverlay);

        if (!mapView.getOverlays().contains(iconOverlay))
        {
            mapView.getOverlays().add(iconOverlay);
        }
        iconOverlay.resume();
        mapView.invalidate();
    }

    /**
     * Requires onCreateOptionsMenu to have run; refreshLayers calls this only after its titleItem
     * check.
     */
    private void disablePlayControls()
    {
        playItem.setEnabled(false);
        playItem.setIcon(R.drawable.ic_action_play_disabled);
        leftItem.setEnabled(false);
        rightItem.setEnabled(false);
    }

    /**
     * Answers for the active overlay only; for example, ICON with icon data loaded returns true
     * even while image layers are still loading.
     */
    private boolean isLayerLoaded()
    {
        return overlayType == OverlayType.IMAGE ? imageLayersLoaded : iconLayersLoaded;
    }

    /**
     * True only for the image overlay showing one of four layer types, the same types showLegend
     * has a key image for; onPrepareOptionsMenu uses it to enable the legend item.
     */
    private boolean isAnimatable()
    {
        boolean res = false;
        if (overlayType == OverlayType.IMAGE)
        {
            String type = imageOverlay.getModel().getType();
            res = "radar".equals((type)) || "raincloud".equals((type)) || "temperature".equals((type)) || "lightning".equals((type));
        }
        return res;
    }

    /**
     * Loads are cancelled and overlays paused whenever the screen stops; onStart reloads them
     * unless the instance was restored.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        pauseOverlays();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // apply hack to fix MapView leak
        try
        {
            // Reflection clears private fields of MapActivity, Activity and MapView so they no
            // longer hold their references. Any exception, such as a missing field, skips the
            // remaining reflective steps and is only logged; the cleanup after the catch still
            // runs.
            Field mConfigField = MapActivity.class.getDeclaredField("mConfig");
            mConfigField.setAccessible(true);
            // The config object's own context field is cleared before the config field itself is
            // set to null.
            Object config = mConfigField.get(this);
            if (config != null)
            {
                Field contextField = config.getClass().getDeclaredField("context");
                contextField.setAccessible(true);
                contextField.set(config, null);
            }

            mConfigField = MapActivity.class.getDeclaredField("mConfig");
            mConfigField.setAccessible(true);
            mConfigField.set(this, null);

            Field dispatcherField = MapActivity.class.getDeclaredField("mDataRequestDispatcher");
            dispatcherField.setAccessible(true);
            dispatcherField.set(this, null);

            Field mapField = MapActivity.class.getDeclaredField("mMap");
            mapField.setAccessible(true);
            mapField.set(this, null);

            Field parentField = Activity.class.getDeclaredField("mParent");
            parentField.setAccessible(true);
            parentField.set(this, null);

            Field windowField = Activity.class.getDeclaredField("mWindow");
            windowField.setAccessible(true);
            windowField.set(this, null);

            Field map2 = MapView.class.getDeclaredField("mMap");
            map2.setAccessible(true);
            map2.set(mapView, null);

            Field converter = MapView.class.getDeclaredField("mConverter");
            converter.setAccessible(true);
            converter.set(mapView, null);

            Field controller = MapView.class.getDeclaredField("mController");
            controller.setAccessible(true);
            controller.set(mapView, null);

            Field zoomHelper = MapView.class.getDeclaredField("mZoomHelper");
            zoomHelper.setAccessible(true);
            zoomHelper.set(mapView, null);

        }
        catch (Exception e)
        {
            Logger.e("Error applying workarround");
        }

        if (adView != null)
        {
            adView.destroy();
        }

        // Overlays are cleared and destroyed and the fields set to null; pauseOverlays checks each
        // of these for null for that reason.
        mapView.getOverlays().clear();

        mapView = null;

        mapController = null;

        imageOverlay.destroy();
        imageOverlay = null;

        iconOverlay.destroy();
        iconOverlay = null;

        locationOverlay.release();
        locationOverlay = null;

        layersLoader = null;
        iconLoader = null;

    }

    /* LIFECYCLE */
    public final void pauseOverlays()
    {

        // Loaders are cancelled only while running, and each field is null-checked because
        // onDestroy clears them.
        if (layersLoader != null && layersLoader.isRunning())
        {
            layersLoader.cancel();
        }

        if (iconLoader != null && iconLoader.isRunning())
        {
            iconLoader.cancel();
        }

        if (this.locationOverlay != null)
        {
            LocationOverlay.onPause();
        }

        if (imageOverlay != null)
        {
            imageOverlay.pause();
        }

        if (iconOverlay != null)
        {
            iconOverlay.pause();
        }
    }

    /* MENU EVENT HANDLING */
    @SuppressWarnings("all")
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId)
    {
        boolean res = true;
        // Choosing the maps entry itself reports the event as handled without navigating; any
        // other index is handed to MainActivity, whose result is returned.
        if (itemPosition != ElTempsBaseFragmentActivity.mapsMenuIndex)
        {
            res = MainActivity.navigateToMenuItem(itemPosition, this.getApplicationContext(), MOMapActivity.this);

        }
        return res;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        Ln.d("onCreateOptionsMenu()");

        // The title item starts empty and later shows the current time label; tapping it opens the
        // time dialog.
        titleItem = menu.add("");
        titleItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Item references are kept so onOptionsItemSelected can match items by identity and
        // updateActionBarItems can enable and relabel them.
        leftItem = menu.add("Left").setIcon(R.drawable.ic_action_previous_item).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        rightItem = menu.add("Right").setIcon(R.drawable.ic_action_next_item).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

        playItem = menu.add("Play").setIcon(R.drawable.ic_action_play).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        refreshItem = menu.add("Refresh").setIcon(R.drawable.ic_action_refresh).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        satelliteItem = menu.add("Show Satellite").setIcon(R.drawable.ic_action_satellite).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        legendItem = menu.add("Legend").setIcon(R.drawable.ic_action_legend).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        locateItem = menu.add("Go to current location").setIcon(R.drawable.ic_action_location).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Model changes that arrived while titleItem was null were skipped, so the items are
        // synced here once from the active model.
        updateActionBarItems(overlayType == OverlayType.IMAGE ? imageOverlay.getModel() : iconOverlay.getModel());
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        // The satellite item's title is set from the current map mode each time the menu is
        // prepared.
        if (mapView.isSatellite())
        {
            satelliteItem.setTitle("Hide satellite");
        }
        else
        {
            satelliteItem.setTitle("Show satellite");
        }

        legendItem.setEnabled(this.isAnimatable());

        // The locate item is enabled only when the location overlay has a point.
        locateItem.setEnabled(locationOverlay.getLocation() != null);
        return true;
    }

    /**
     * Handles items in two stages. In the first, premium users step and play the active overlay,
     * while other users get the premium dialog for those three items. Anything the first stage
     * leaves unhandled goes to the second stage, which handles the title, refresh, satellite,
     * legend, locate and home items before falling back to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;

        if (deviceHelper.isPremium())
        {
            if (item == leftItem)
            {
                if (overlayType == OverlayType.IMAGE && imageOverlay != null)
                {
                    imageOverlay.showPreviousOverlay();
                }
                else if (overlayType == OverlayType.ICON && iconOverlay != null)
                {
                    iconOverlay.showPreviousOverlay();
                }

                result = true;
            }
            else if (item == playItem)
            {
                if (overlayType == OverlayType.IMAGE && imageOverlay != null)
                {
                    imageOverlay.togglePlay();
                    // The title is set from the model's visibility right after toggling.
                    playItem.setTitle(imageOverlay.getModel().isVisible() ? "Stop" : "Play");
                }
                else if (overlayType == OverlayType.ICON && iconOverlay != null)
                {
                    iconOverlay.toggleOverlay();
                    playItem.setTitle(iconOverlay.getModel().isVisible() ? "Stop" : "Play");
                }

                result = true;
            }
            else if (item == rightItem)
            {
                if (overlayType == OverlayType.IMAGE && imageOverlay != null)
                {
                    imageOverlay.showNextOverlay();
                }
                else if (overlayType == OverlayType.ICON && iconOverlay != null)
                {
                    iconOverlay.showNextOverlay();
                }

                result = true;
            }
            else
            {
                result = false;
            }
        }
        else
        {

            // Non-premium users still see the step and play items, but tapping them opens the
            // premium dialog.
            if (item == leftItem || item == playItem || item == rightItem)
            {
                this.showDialog(DIALOG_PREMIUM_FEATURE);
                result = true;
            }
            else
            {

                result = false;
            }

        }

        if (!result)
        {
            if (item == titleItem)
            {
                showTimeDialog();
                result = true;
            }
            else if (item == refreshItem)
            {
                // Pausing first cancels loads in progress before both loads restart.
                pauseOverlays();
                refreshLayers();
                result = true;
            }
            else if (item == satelliteItem)
            {
                if (mapView.isSatellite())
                {
                    mapView.setSatellite(false);
                }
                else
                {
                    mapView.setSatellite(true);
                }
                result = true;
            }
            else if (item == legendItem)
            {
                showLegend();
                result = true;

            }
            else if (item == locateItem)
            {
                final GeoPoint p = locationOverlay.getLocation();
                if (p != null)
                {
                    mapView.getController().setCenter(p);
                }
                result = true;

            }
            else if (item.getItemId() == android.R.id.home)
            {
                // Up goes to the forecast menu entry through MainActivity.
                MainActivity.navigateToMenuItem(ElTempsBaseFragmentActivity.forecastMenuIndex, this.getApplicationContext(), MOMapActivity.this);
                result = true;
            }
            else
            {
                result = super.onOptionsItemSelected(item);
            }
        }

        return result;
    }

    /* LEGEND DIALOG */

    private void showLegend()
    {
        // A key image is chosen only for the image overlay and its four layer types; in other
        // cases the legend keeps whatever image it last showed.
        if (overlayType == OverlayType.IMAGE)
        {
            String type = imageOverlay.getModel().getType();

            if ("radar".equals(type) || "raincloud".equals(type))
            {
                legendImage.setImageResource(R.drawable.key_rain3);
            }
            else if ("temperature".equals(type))
            {
                legendImage.setImageResource(R.drawable.key_temp3);
            }
            else if ("lightning".equals(type))
            {
                legendImage.setImageResource(R.drawable.key_lightning);
            }
        }

        // Alpha is set to zero before the view becomes visible so it fades in instead of appearing
        // at once, and clicks are blocked during the fade.
        ViewProperties.setAlpha(legendImage, 0.0f);

        legendImage.setVisibility(View.VISIBLE);
        legendImage.setClickable(false);

        // fade in, the listener makes the legend clickable again
        ViewAnimations.animate(legendImage).alpha(1.0f).duration(500L).listener(new EnableViewListener(MOMapActivity.this)).start();

    }

    final void hideLegend(){

        // The fade-out lasts 1000 ms, twice the fade-in, with HideViewListener attached to the
        // animation.
        ViewAnimations.animate(legendImage).alpha(0.0f).duration(1000L).listener(new HideViewListener(MOMapActivity.this)).start();
    }

    private void showTimeDialog()
    {

        // The dialog opens only when the active overlay has time data; otherwise a tap on the
        // title does nothing.
        if (overlayType == OverlayType.IMAGE && imageOverlay != null && imageOverlay.getModel().getLayer() != null && imageOverlay.getModel().getLayer().getTimes() != null
                || overlayType == OverlayType.ICON && iconOverlay != null && iconOverlay.getModel().getForecast() != null)
        {

            showDialog(DIALOG_TIMES);
        }

    }

    /* DIALOG HANDLING */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Dialogs built here are created once per id; their data-dependent contents are filled in
        // onPrepareDialog, which runs before each show.
        Dialog res;
        switch (id)
        {
            case DIALOG_MAPVIEW:
                res = new SectionsDialog().init().setListener(sectionClickListener).build(this);
                break;

            case DIALOG_TIMES:
                // When the active overlay is gone, the id is handed to the superclass.
                if ((overlayType == OverlayType.IMAGE && imageOverlay != null)
                        || (overlayType == OverlayType.ICON && iconOverlay != null))
                {
                    res = new TimeDialog()
                            .setTitle("Select time").init()
                            .setListener(timeClickListener).build(this);
                }
                else
                {
                    res = super.onCreateDialog(id);
                }
                break;

            case DIALOG_STILL_LOADING:
                // The alert dialogs are built on a themed context wrapper so they use the app's
                // dialog style.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_Example));
                builder.setTitle("Still loading");
                builder.setMessage("Still loading layers.\nPlease wait");
                builder.setPositiveButton(R.string.ok, null);
                res = builder.create();
                break;

            case DIALOG_NO_LAYERS:
                res = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_Example))
                        .setTitle("No layers loaded").setMessage("Unable to retrieve any layers from MetOffice")
                        .setNeutralButton(R.string.close, new CloseClickListener(MOMapActivity.this))
                        .setPositiveButton(R.string.ok, null)
                        .create();
                break;

            case DIALOG_PREMIUM_FEATURE:
                res = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_Example))
                        .setTitle("Only in premium version")
                        .setMessage(
                                "Moving in time through timesteps in Google Maps is only available in Premium Version.\n\nIf you buy premium version "
                                        + "you will be able to move in time, access 15 minute precision rain radar "
                                        + "timesteps and also extra features like NO ADS, more widgets,...\n\n"
                                        + "Do you want more information?"
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton("Give more info",
                                new PremiumUpgradeListener(MOMapActivity.this)
                        ).create();
                break;

            default:
                res = super.onCreateDialog(id);
                break;
        }

        return res;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        switch (id)
        {
            case DIALOG_MAPVIEW:
            {
                // Sections and times are rebuilt on every show because the data can change between
                // shows; buildSections recomputes selectedOption before SectionsDialog.update uses
                // it.
                sectionList = buildSections();
                SectionsDialog.update(dialog, sectionList, selectedOption);
                break;
            }

            case DIALOG_TIMES:
            {
                timeOptions = buildTimeOptions();
                TimeDialog.update(MOMapActivity.this, dialog, timeOptions);
                break;
            }

            default:

                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    /**
     * Always returns two sections, surface maps then location maps, either of which may be empty
     * while its data has not loaded. Image entries appear only for layers the model reports, with
     * ids 1 to 7; icon entries are fixed, with ids 10 to 16. After each entry, if its type matches
     * the active overlay's current type, the last entry becomes selectedOption; when nothing
     * matches, selectedOption keeps its previous value.
     */
    private List<MenuSection> buildSections()
    {
        List<MenuSection> groups = new ArrayList<MenuSection>();
        List<MenuItem2> items = new ArrayList<MenuItem2>();
        groups.add(new MenuSection("Surface maps", items));
        List<MenuItem2> iconItems = new ArrayList<MenuItem2>();
        groups.add(new MenuSection("Location maps", iconItems));

        if (imageLayersLoaded)
        {

            if (imageOverlay.getModel().hasLayer("radar"))
            {
                items.add(new MenuItem2("Rain radar", R.drawable.explore_rain, 1));
            }

            if (overlayType == OverlayType.IMAGE && "radar".equals(imageOverlay.getModel().getType()))
            {
                selectedOption = items.get(items.size() - 1);
            }

            if (imageOverlay.getModel().hasLayer("temperature"))
            {
                items.add(new MenuItem2("Temperature", R.drawable.explore_temperature, 2));
            }

            if (overlayType == OverlayType.IMAGE && "temperature".equals(imageOverlay.getModel().getType()))
            {
                selectedOption = items.get(items.size() - 1);
            }
            if (imageOverlay.getModel().hasLayer("cloudvis"))
            {
                items.add(new MenuItem2("Visible clouds", R.drawable.explore_cloud_color, 3));
            }

            if (overlayType == OverlayType.IMAGE && "cloudvis".equals(imageOverlay.getModel().getType()))
            {
                selectedOption = items.get(items.size() - 1);
            }

            if (imageOverlay.getModel().hasLayer("raincloud"))
            {
                items.add(new MenuItem2("Rain and clouds", R.drawable.explore_cloud_rain, 4));
            }

            if (overlayType == OverlayType.IMAGE && "raincloud".equals(imageOverlay.getModel().getType()))
            {
                selectedOption = items.get(items.size() - 1);
            }

            if (imageOverlay.getModel().hasLayer("cloudir"))
            {
                items.add(new MenuItem2("Infrared clouds", R.drawable.explore_cloud_rain, 5));
            }

            if (overlayType == OverlayType.IMAGE && "cloudir".equals(imageOverlay.getModel().getType()))
            {
                selectedOption = items.get(items.size() - 1);
            }

            if (imageOverlay.getModel().hasLayer("pressure"))
            {
                items.add(new MenuItem2("Pressure", R.drawable.explore_pressure, 6));
            }

            if (overlayType == OverlayType.IMAGE && "pressure".equals(imageOverlay.getModel().getType()))
            {
                selectedOption = items.get(items.size() - 1);
            }

            if (imageOverlay.getModel().hasLayer("lightning"))
            {
                items.add(new MenuItem2("Lightning", R.drawable.explore_lightning, 7));
            }

            if (overlayType == OverlayType.IMAGE && "lightning".equals(imageOverlay.getModel().getType()))
            {
                selectedOption = items.get(items.size() - 1);
            }
        }

        if (iconLayersLoaded)
        {

            iconItems.add(new MenuItem2("Weather forecast", R.drawable.explore_weather, 10));
            if (overlayType == OverlayType.ICON && IconType.WEATHER == iconOverlay.getModel().getIconType())
            {
                selectedOption = iconItems.get(iconItems.size() - 1);
            }

            iconItems.add(new MenuItem2("Temperature", R.drawable.explore_temperature, 11));
            if (overlayType == OverlayType.ICON && IconType.TEMPERATURE == iconOverlay.getModel().getIconType())
            {
                selectedOption = iconItems.get(iconItems.size() - 1);
            }

            iconItems.add(new MenuItem2("Feels like temperature", R.drawable.explore_temperature, 12));
            if (overlayType == OverlayType.ICON && IconType.FEEL_LIKE_TEMPERATURE == iconOverlay.getModel().getIconType())
            {
                selectedOption = iconItems.get(iconItems.size() - 1);
            }

            iconItems.add(new MenuItem2("Wind", R.drawable.explore_wind, 13));
            if (overlayType == OverlayType.ICON && IconType.WIND == iconOverlay.getModel().getIconType())
            {
                selectedOption = iconItems.get(iconItems.size() - 1);
            }

            iconItems.add(new MenuItem2("Wind gust", R.drawable.explore_gust, 14));
            if (overlayType == OverlayType.ICON && IconType.WIND_GUST == iconOverlay.getModel().getIconType())
            {
                selectedOption = iconItems.get(iconItems.size() - 1);
            }

            // Precipitation probability (id 16) is listed before the ultraviolet index (id 15), so
            // list order does not follow id order.
            iconItems.add(new MenuItem2("Precipitation probability", R.drawable.explore_rain_probability, 16));
            if (overlayType == OverlayType.ICON && IconType.PRECIPITATION_PROBABILITY == iconOverlay.getModel().getIconType())
            {
                selectedOption = iconItems.get(iconItems.size() - 1);
            }

            iconItems.add(new MenuItem2("Ultraviolet index", R.drawable.explore_uv, 15));
            if (overlayType == OverlayType.ICON && IconType.UV == iconOverlay.getModel().getIconType())
            {
                selectedOption = iconItems.get(iconItems.size() - 1);
            }
        }

        return groups;
    }

    /**
     * One label per overlay time, in the order the active model returns them, each formatted by
     * formatTimeLabel.
     */
    private List<MenuItem2> buildTimeOptions()
    {
        List<Calendar> times = overlayType == OverlayType.IMAGE ?
                imageOverlay.getModel().getOverlayTimes()
                : iconOverlay.getModel().getOverlayTimes();
        List<MenuItem2> items = new ArrayList<MenuItem2>();
        for (Calendar val : times)
        {
            items.add(new MenuItem2(formatTimeLabel(val)));
        }
        return items;
    }

    /**
     * Called by either overlay model; the passed model drives the item states, while isLayerLoaded
     * still reads the active overlay type.
     */
    @Override
    public final void setSource(ForecastSource model)
    {
        Ln.d("modelChanged");
        updateActionBarItems(model);
    }

    /**
     * Does nothing until the menu exists. Right is enabled when the active data is loaded and the
     * model has data, left when loaded and the model reports offline, each with a matching enabled
     * or disabled icon. The title shows the model's date label once loaded, else the loading text.
     * Play is enabled with a pause icon when the model is visible and a play icon otherwise, and
     * disabled while loading.
     */
    private void updateActionBarItems(ForecastSource model)
    {
        if (titleItem != null)
        {
            boolean loaded = isLayerLoaded();

            boolean rightEnabled = loaded && model.hasData();
            rightItem.setEnabled(rightEnabled);
            rightItem.setIcon(rightEnabled ? R.drawable.ic_action_next_item : R.drawable.ic_action_next_item_disabled);
            boolean leftEnabled = loaded && model.isOffline();
            leftItem.setEnabled(leftEnabled);
            leftItem.setIcon(leftEnabled ? R.drawable.ic_action_previous_item : R.drawable.ic_action_previous_item_disabled);
            String title = loaded ? formatTimeLabel(model.getDate()) : getResources().getString(R.string.loading);
            titleItem.setTitle(title);

            if (loaded)
            {
                playItem.setEnabled(true);
                if (model.isVisible())
                {
                    playItem.setIcon(R.drawable.ic_action_pause);
                }
                else
                {
                    playItem.setIcon(R.drawable.ic_action_play);
                }
            }
            else
            {
                playItem.setIcon(R.drawable.ic_action_play_disabled);
                playItem.setEnabled(false);
            }
        }
        else
        {
            Ln.d("ignoring updateActionBarItems becaise menu not initialized");
        }
    }

    /**
     * Picks a prefix from DateUtils2.daysBetween against the current time: 0 gives Today, 1 gives
     * Yestr. and -1 gives Tmrw., each followed by HH:mm, while other values use the weekday
     * format. For example, a value at 14:05 with a result of 0 gives Today 14:05.
     */
    private String formatTimeLabel(Calendar calendarValue)
    {

        int days = DateUtils2.daysBetween(calendarValue, Calendar.getInstance());
        StringBuilder builder = new StringBuilder();
        Date date = calendarValue.getTime();

        if (days == 0)
        {
            builder.append("Today").append(' ').append(timeFormat.format(date));
        }

        else if (days == 1)
        {
            builder.append("Yestr.").append(' ').append(timeFormat.format(date));
        }

        else if (days == -1)
        {
            builder.append("Tmrw.").append(' ').append(timeFormat.format(date));
        }

        else
        {
            builder.append(dayTimeFormat.format(date));
        }
        return builder.toString();
    }

    /* PROGRESS UPDATES */

    @Override
    public final void onTilesLoaded(){

    }

    @Override
    public final void onOverlayChanged()
    {

    }

    /**
     * Tile loading from the models is reported under its own "currentTiles" key, separate from the
     * layer and metadata loads.
     */
    @Override
    public final void setLoading(boolean isLoading)
    {
        setLoading("currentTiles", isLoading);
    }

    @Override
    public final void onLayerChanged()
    {

    }

    /**
     * The active overlay kind, stored in OverlayState across configuration changes.
     */
    public enum OverlayType
    {

        IMAGE, ICON
    }

}
