/*
 * Runs the setup screen for one home-screen prediction widget. It reads the widget id from the
 * launching intent and loads any stored settings for that id. It then fills a form of spinners and
 * checkboxes, and on save writes the settings and starts the update service. onCreate builds
 * displayOptions first, because both loading and view setup read it; it then loads settings, looks
 * up views, fills the form and only then binds listeners. For a new widget that names its place by
 * text, saving starts geocoding and leaves the write to later steps such as applySelectedPlace.
 * Progress dialogs come from the managed-dialog callbacks and are cached by id for createDialog.
 */
package cat.joanpujol.android.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.ResourceIds;
import cat.joanpujol.eltemps.android.base.StringIds;
import cat.joanpujol.eltemps.android.base.activity.BaseActivity;
import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;
import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import com.google.inject.Inject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.util.Ln;

import unnamed.AlertDialogs;
import unnamed.Analytics;
import unnamed.AppLogger;
import unnamed.ContextAsyncTask;
import unnamed.CoordinateLookupTask;
import unnamed.DialogHost;
import unnamed.ErrorReporter;
import unnamed.FileCache;
import unnamed.InjectMarkerAlt;
import unnamed.LabeledKey;
import unnamed.LocationUtils;
import unnamed.PlaceClickListener;
import unnamed.PremiumInfo;
import unnamed.ProviderClassMarker;
import unnamed.ReverseGeocodeTask;
import unnamed.ResolutionException;
import unnamed.ServiceBinder;
import unnamed.ServiceBindingListener;
import unnamed.ServiceException;
import unnamed.ThemeApplier;
import unnamed.UpdateListener;
import unnamed.Watchdog;

/**
 * Base activity for widget configuration. Subclasses pass the default widget type to the
 * constructor and answer isWidgetTypeSupported, which decides whether the details prompt blocks
 * saving. Through its interfaces it receives service bindings, refresh events and dialog requests.
 */
public abstract class BasePredictionWidgetConfigure extends BaseActivity implements ServiceBindingListener,
            UpdateListener, DialogHost{

    /**
     * Ids for the managed progress dialogs built in onCreateDialog. Each id has one dialog setup,
     * and the ids also key the dialogs map, so they must stay distinct.
     */
    public static final int DIALOG_LOCATING = 1;
    public static final int DIALOG_RESOLVE_CITY = 2;
    public static final int DIALOG_GETTING_COORDINATES = 3;
    public static final int DIALOG_RESOLVE_PLACE = 4;
    public static final int DIALOG_RESOLVE_LOCATION = 5;
    public static final int DIALOG_DOWNLOADING_THEME = 6;
    public static final int DIALOG_INSTALLING_THEME = 7;

    @Inject
    private ThemeManager placeChecker;

    @Inject
    private PremiumInfo connectivity;

    @Inject @ProviderClassMarker
    Class providerClass;

    private String defaultTitle;

    private TextView locationLabel;
    private CheckBox extraInfoCheck;
    private Spinner styleSpinner;
    private Spinner transparencySpinner;
    private ArrayAdapter<LabeledKey> styleAdapter;
    private ArrayAdapter<LabeledKey> transparencyAdapter;
    /**
     * Copy of the stored settings taken at load, or null for a widget with nothing stored.
     * startWidgetService compares it with the saved result to choose the kind of update.
     */
    private PredictionWidgetData previousSettings;

    @Inject @InjectMarkerAlt
    private Integer versionCode;

    @Inject
    ServiceBinder lifecycleHelper;

    /**
     * Not assigned in this class. onPlaceFound cancels it, so it must be set before that runs;
     * onServiceBound ignores bindings while it is null or timed out.
     */
    Watchdog currentLocationWatchdog;

    private View locationProviderBox;

    private Button enableNetworkButton;

    /**
     * Set by updateLocationProvider on each resume and read by updateSaveButton. It stays false
     * until the first onResume.
     */
    boolean hasLocationProvider;

    @Inject
    private LocationManager locationManager;

    private EditText cityInput;

    protected Spinner secondarySpinner;

    protected Spinner tertiarySpinner;

    private Button saveButton;

    Button locationHelpButton;

    Button gpsLocateButton;

    private CheckBox currentLocationCheck;

    private Spinner primarySpinner;

    private ArrayAdapter<LabeledKey> primaryAdapter;

    private ArrayAdapter<LabeledKey> secondaryAdapter;

    Button widgetTypeHelpButton;

    private ArrayAdapter<LabeledKey> tertiaryAdapter;

    Button showModeHelpButton;

    Spinner quaternarySpinner;

    private ArrayAdapter<LabeledKey> quaternaryAdapter;

    Button themeHelpButton;

    private Button detailsButton;

    private TextView detailsLabel;

    /**
     * Id from the launching intent; it stays 0 until readAppWidgetId succeeds.
     */
    private int widgetId;

    /**
     * Signals that we are creating a new widget and not modifying one previously created
     */
    boolean newWidget;

    /**
     * Working copy of the widget's settings, edited from the form and written by persistSettings.
     */
    private PredictionWidgetData widgetSettings;

    /**
     * True only after the latest persistSettings call wrote successfully. Callers check it before
     * starting the service.
     */
    private boolean settingsStored;

    /**
     * Built in onCreate before settings are loaded, because loadWidgetSettings and findViews both
     * read it.
     */
    private PredictionSettings displayOptions;

    @Inject
    private FileCache widgetStore;

    /**
     * Dialogs created by onCreateDialog, keyed by dialog id, so createDialog can return the same
     * instance. Cleared in onDestroy.
     */
    private Map<Integer, Dialog> dialogs = new HashMap<Integer, Dialog>();

    /**
     * Each listener object is shared by several views. Each gets this activity when the field
     * initialisers run, which is before onCreate.
     */
    private View.OnClickListener saveClickListener = new SelectedItemClickListener(this);

    private View.OnClickListener helpClickListener = new HelpClickListener(this);

    private AdapterView.OnItemSelectedListener itemSelectedListener = new ItemSelectedListener(this);

    private View.OnClickListener gpsClickListener = new LocationClickListener(this);

    /**
     * Registered in onCreate for the current-place broadcast and unregistered in onDestroy.
     */
    private BroadcastReceiver placeReceiver = new CurrentPlaceReceiver(this);

    /**
     * Static accessors and delegates like this one expose private fields and steps to code outside
     * the class. The activity is passed as an explicit argument.
     */
    public static EditText getCityInput(BasePredictionWidgetConfigure configure) {
        return configure.cityInput;
    }

    /**
     * Makes the next save take the address-search path, unless the current-location box is
     * checked.
     */
    static void markNewWidget(BasePredictionWidgetConfigure configure) {
        configure.newWidget = true;
    }

    public static PredictionWidgetData getWidgetSettings(BasePredictionWidgetConfigure configure) {
        return configure.widgetSettings;
    }

    /**
     * defaultTitle becomes the widget type of any widget that has no stored settings.
     */
    public BasePredictionWidgetConfigure(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public static ThemeManager getThemeManager(BasePredictionWidgetConfigure configure) {
        return configure.placeChecker;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that service binding callbacks reach this activity.
        lifecycleHelper.setListener(this);

        // displayOptions must exist before readAppWidgetId, because loadWidgetSettings takes its
        // default style and transparency from it. Subclasses can adjust it in onSettingsReady.
        displayOptions = createDefaultSettings();
        onSettingsReady(displayOptions);

        IntentFilter filter = new IntentFilter("cat.joanpujol.base.broadcast.CURRENT_PLACE");
        // Registered before the early exit below, so the unregister in onDestroy always has a
        // matching registration.
        registerReceiver(placeReceiver, filter);

        setContentView(LayoutResources.widget_prediction_configure);
        
        // A cancelled result is in place from the start, so leaving without saving reports
        // cancellation. startWidgetService later replaces it with RESULT_OK.
        setActivityResult(RESULT_CANCELED);
        
        ThemeApplier.apply(this);
        
        // If the id is missing or the load fails, the activity is already finishing and the views
        // are never looked up or bound. Calling finish inside onCreate also skips onResume, which
        // would otherwise touch the unset views.
        if(readAppWidgetId()) {
            findViews();
            populateForm();
            bindListeners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks run on every resume, so changes in premium state or location availability
        // since the last visit are picked up.
        updateDetailsVisibility();
        updateLocationProvider(); // Will call updateSave button too
    }

    private void updateDetailsVisibility() {
        // The same condition blocks saving in updateSaveButton, so the details prompt and a
        // disabled save button always appear together.
        if (isWidgetTypeSupported() && !connectivity.isPremium()) {
            detailsButton.setVisibility(View.VISIBLE);
            detailsLabel.setVisibility(View.VISIBLE);
        } else {
            detailsButton.setVisibility(View.GONE);
            detailsLabel.setVisibility(View.GONE);
        }

        updateSaveButton();
    }

    private void updateLocationProvider() {

        // gpsLocateButton is only changed while the current-location checkbox is disabled;
        // otherwise its enabled state is left as it is.
        if (!LocationUtils.isLocationAvailable(locationManager)) {
            hasLocationProvider = false;
            locationProviderBox.setVisibility(View.VISIBLE);
            if(!currentLocationCheck.isEnabled()) {
                gpsLocateButton.setEnabled(false);
            }
        } else {
            hasLocationProvider = true;
            locationProviderBox.setVisibility(View.GONE);
            if(!currentLocationCheck.isEnabled()) {
                gpsLocateButton.setEnabled(true);
            }
        }

        updateSaveButton();
    }

    private static PredictionSettings createDefaultSettings() {
        PredictionSettings settings = new PredictionSettings();
        settings.markInstalled();
        settings.deactivate();
        settings.setRecentEnabled(false);
        settings.setFavoritesEnabled(false);
        settings.setEnabled(false);
        settings.markSearchLoaded();
        settings.setGeocoded(false);
        // The keys "dark" and "75" are what loadWidgetSettings copies into a widget's background
        // style and transparency when none is stored. They match keys built in setupStyleOptions.
        settings.setSelectedPlace(new LabeledKey("dark"));
        settings.setCurrentPlace(new LabeledKey("75"));
        return settings;
    }

    /**
     * Hook for subclasses to change the defaults before settings are loaded or views are built.
     * The base version does nothing.
     */
    protected void onSettingsReady(PredictionSettings settings) {}

    private boolean readAppWidgetId() {
        Bundle extras = getIntent().getExtras();
        // An absent extra reads as 0, which is also AppWidgetManager.INVALID_APPWIDGET_ID, so both
        // cases take the error branch.
        if (extras != null && extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) != 0) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
            // Load widget data
            try {
                loadWidgetSettings();
            } catch (ResolutionException e) {
                // A read failure is reported, and the activity closes with the cancelled result
                // already set.
                showError(e);
                finish();
                return false;
            }
        } else {
            // Shown through AlertDialogs directly rather than showError, so nothing is passed to
            // ErrorReporter.
            AlertDialogs.showError(this, getResources().getString(StringIds.error_missing_widget_id));
            finish();
            return false;
        }
        return true;
    }

    /**
     * Reads the settings saved for this widget
     */
    private void loadWidgetSettings() throws ResolutionException {
        try {
            // Loads the user selected settings for the widget
            final String key = PredictionWidgetData.toPredictionKey(widgetId);
            // For an existing widget, a copy is kept in previousSettings so startWidgetService can
            // compare it later.
            if(widgetStore.exists(key)) {
                widgetSettings = widgetStore.readObject(key, PredictionWidgetData.class);
                previousSettings = widgetSettings.copy();
            } else {
                // A widget with nothing stored starts with the subclass's default type, current
                // location on and no display name. populateForm treats a missing display name as a
                // new widget.
                widgetSettings = new PredictionWidgetData();            	
                widgetSettings.setWidgetId(widgetId);
                widgetSettings.setWidgetType(defaultTitle);
                widgetSettings.setUseCurrentLocation(true);
            }
            
            // Fill in defaults where no value is saved
            if(widgetSettings.getBackgroundStyle() == null) {
                // Only null values are filled, so saved choices survive. With the base defaults,
                // an unset style becomes "dark" and an unset transparency becomes "75".
                widgetSettings.setBackgroundStyle(displayOptions.getSelectedPlace() != null ? displayOptions.getSelectedPlace().getKey() : null);
            }
            if(widgetSettings.getBackgroundTransparency() == null) {
                widgetSettings.setBackgroundTransparency(displayOptions.getCurrentPlace() != null ? displayOptions.getCurrentPlace().getKey() : null);
            }
        } catch (IOException ioException) {
            // The IOException becomes a ResolutionException with a localized message, which
            // readAppWidgetId shows before finishing.
            String messageText = getResources().getString(StringIds.error_reading_widget_settings);
            throw new ResolutionException(messageText);
        }
    }

    private void bindListeners() {
        // Called after populateForm, so the listeners are attached only once the form holds the
        // loaded values.
        saveButton.setOnClickListener(saveClickListener);
        cityInput.addTextChangedListener(new TextChangeWatcher(this));
        locationHelpButton.setOnClickListener(helpClickListener);
        widgetTypeHelpButton.setOnClickListener(helpClickListener);
        showModeHelpButton.setOnClickListener(helpClickListener);
        themeHelpButton.setOnClickListener(helpClickListener);
        primarySpinner.setOnItemSelectedListener(itemSelectedListener);
        secondarySpinner.setOnItemSelectedListener(itemSelectedListener);
        tertiarySpinner.setOnItemSelectedListener(itemSelectedListener);
        quaternarySpinner.setOnItemSelectedListener(itemSelectedListener);
        styleSpinner.setOnItemSelectedListener(itemSelectedListener);

        currentLocationCheck.setOnCheckedChangeListener(new ShowPasswordChangeListener(this));

        gpsLocateButton.setOnClickListener(gpsClickListener);

        detailsButton.setOnClickListener(new DialogModeListener(this));

        enableNetworkButton.setOnClickListener(new LocationSettingsListener(this));
    }

    private void findViews() {
        saveButton = (Button) findViewById(ResourceIds.wpredconf_save);
        locationLabel = (TextView) findViewById(ResourceIds.wpredconf_location_label);
        cityInput = (EditText) findViewById(ResourceIds.wpredconf_city);
        gpsLocateButton = (Button) findViewById(ResourceIds.wpredconf_gps_locate);
        currentLocationCheck = (CheckBox) findViewById(ResourceIds.wpredconf_current_location);
        locationHelpButton = (Button) findViewById(ResourceIds.wpredconf_locate);
        extraInfoCheck = (CheckBox) findViewById(ResourceIds.wpredconf_extra_info);

        // Each displayOptions flag hides one section of the form. The defaults from
        // createDefaultSettings, as adjusted in onSettingsReady, decide which sections show.
        if(!displayOptions.isSearchLoaded()) {
            locationLabel.setVisibility(View.GONE);
            cityInput.setVisibility(View.GONE);
            gpsLocateButton.setVisibility(View.GONE);
            currentLocationCheck.setVisibility(View.GONE);
            locationHelpButton.setVisibility(View.GONE);
        }

        if (!displayOptions.isGeocoded()) {
            extraInfoCheck.setVisibility(View.GONE);
        }

        primarySpinner = (Spinner) findViewById(ResourceIds.wpredconf_primary_spinner);
        // Adapters are built only for non-null lists. A spinner left without one has no selected
        // item, which readFormIntoSettings stores as null.
        if(displayOptions.getNearbyPlaces()!=null) {
            primaryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, displayOptions.getNearbyPlaces());
            primaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            primarySpinner.setAdapter(primaryAdapter);
        }

        secondarySpinner = (Spinner) findViewById(ResourceIds.wpredconf_secondary_spinner);
        if(displayOptions.getFavoritePlaces()!=null) {
            secondaryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, displayOptions.getFavoritePlaces());
            secondaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            secondarySpinner.setAdapter(secondaryAdapter);
        }

        widgetTypeHelpButton = (Button) findViewById(ResourceIds.wpredconf_geo_button);

        tertiarySpinner = (Spinner) findViewById(ResourceIds.wpredconf_tertiary_spinner);
        if(displayOptions.getRecentPlaces()!=null) {
            tertiaryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, displayOptions.getRecentPlaces());
            tertiaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            tertiarySpinner.setAdapter(tertiaryAdapter);
        }

        showModeHelpButton = (Button) findViewById(ResourceIds.wpredconf_browse_button);

        quaternarySpinner = (Spinner) findViewById(ResourceIds.wpredconf_quaternary_spinner);
        if(displayOptions.getSearchResults()!=null) {
            quaternaryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, displayOptions.getSearchResults());
            quaternaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            quaternarySpinner.setAdapter(quaternaryAdapter);
        }

        themeHelpButton = (Button) findViewById(ResourceIds.wpredconf_search_button);

        if(!displayOptions.isInstalled()) {
            quaternarySpinner.setVisibility(View.GONE);
            findViewById(ResourceIds.wpredconf_quaternary_label).setVisibility(View.GONE);
            themeHelpButton.setVisibility(View.GONE);
        }

        if (!displayOptions.isFavoritesEnabled()) {
            tertiarySpinner.setVisibility(View.GONE);
            findViewById(ResourceIds.wpredconf_tertiary_label).setVisibility(View.GONE);
            showModeHelpButton.setVisibility(View.GONE);
        }

        if(!displayOptions.isActive()) {
            primarySpinner.setVisibility(View.GONE);
            findViewById(ResourceIds.wpredconf_primary_label).setVisibility(View.GONE);
        }

        if(!displayOptions.isEnabled()) {
            secondarySpinner.setVisibility(View.GONE);
            findViewById(ResourceIds.wpredconf_secondary_label).setVisibility(View.GONE);
            widgetTypeHelpButton.setVisibility(View.GONE);
        }

        styleSpinner = (Spinner) findViewById(ResourceIds.wpredconf_style_spinner);
        // The style list is attached only from FROYO up, matching the block below that hides the
        // style and transparency rows on older levels.
        if (displayOptions.getGeocodedPlaces() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            styleAdapter = new ArrayAdapter<LabeledKey>(this, android.R.layout.simple_spinner_item, displayOptions.getGeocodedPlaces());
            styleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            styleSpinner.setAdapter(styleAdapter);
        }

        transparencySpinner = (Spinner) findViewById(ResourceIds.wpredconf_transparency_spinner);
        locationProviderBox = findViewById(ResourceIds.wpredconf_need_location_provider_box);
        enableNetworkButton = (Button) findViewById(ResourceIds.wpredconf_enable_network_provider);

        // Below FROYO the style and transparency rows are hidden, whatever the lists hold.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            findViewById(ResourceIds.wpredconf_style_label).setVisibility(View.GONE);
            styleSpinner.setVisibility(View.GONE);
            findViewById(ResourceIds.wpredconf_transparency_label).setVisibility(View.GONE);
            transparencySpinner.setVisibility(View.GONE);
        }

        // Found last because updateDetailsVisibility ends in updateSaveButton, which needs
        // saveButton, cityInput and currentLocationCheck already assigned.
        detailsButton = (Button) findViewById(ResourceIds.wpredconf_details_button);
        detailsLabel = (TextView) findViewById(ResourceIds.wpredconf_details_label);
        updateDetailsVisibility(); // Depends on widget type

    }

    private void populateForm() {
        // A non-null display name marks a widget that is being modified; the choice is made at the
        // end.
        String selectedPlace = widgetSettings.getDisplayName();
        cityInput.setText(selectedPlace);

        // Each selection uses the same null check as the adapter creation in findViews, since the
        // adapter is null otherwise. The position is found by matching a LabeledKey built from the
        // stored key.
        if(widgetSettings.getSource()!=null && displayOptions.getNearbyPlaces()!=null) {
            primarySpinner.setSelection(primaryAdapter.getPosition(new LabeledKey(widgetSettings.getSource())));
        }
        if(widgetSettings.getWidgetSubType()!=null && displayOptions.getFavoritePlaces()!=null) {
            secondarySpinner.setSelection(secondaryAdapter.getPosition(new LabeledKey(widgetSettings.getWidgetSubType())));
        }
        if(widgetSettings.getShowMode()!=null && displayOptions.getRecentPlaces()!=null) {
            tertiarySpinner.setSelection(tertiaryAdapter.getPosition(new LabeledKey(widgetSettings.getShowMode())));
        }
        if(widgetSettings.getTheme()!=null && displayOptions.getSearchResults()!=null) {
            quaternarySpinner.setSelection(quaternaryAdapter.getPosition(new LabeledKey(widgetSettings.getTheme())));
        }

        // With current location on, typing and the GPS button are disabled, so only the checkbox
        // decides the place.
        if (widgetSettings.getUseCurrentLocation()!=null && widgetSettings.getUseCurrentLocation()) {
            currentLocationCheck.setChecked(true);
            cityInput.setInputType(InputType.TYPE_NULL);
            cityInput.setEnabled(false);
            gpsLocateButton.setEnabled(false);
        } else {
            currentLocationCheck.setChecked(false);
        }

        if(widgetSettings.getUse24hTimeformat()!=null) {
            extraInfoCheck.setChecked(widgetSettings.getUse24hTimeformat());
        }
        
        // Repeats the SDK check from findViews, because styleAdapter only exists from FROYO up.
        if(widgetSettings.getBackgroundStyle()!=null && displayOptions.getGeocodedPlaces()!=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            styleSpinner.setSelection(styleAdapter.getPosition(new LabeledKey(widgetSettings.getBackgroundStyle())));
        }
        populateTransparency();

        if(selectedPlace!=null) {
            // When selected place is not null, we are modifying a widget
            saveButton.setText(StringIds.update_widget);
            newWidget = false;
        } else {
            newWidget = true;
            saveButton.setText(StringIds.create_widget);
        }

        // Runs after the text and checkbox are set, since both feed the enabled test.
        updateSaveButton();
    }

    /**
     * Generates contextual options, according to style layout chosen
     */
    private void populateTransparency() {
        // The adapter is rebuilt from the list stored for the background style currently held in
        // widgetSettings, so the choices differ per style.
        if(displayOptions.getPlaceNeighbors()!=null) {
            transparencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, (List<LabeledKey>) displayOptions.getPlaceNeighbors().get(new LabeledKey(widgetSettings.getBackgroundStyle())));
            transparencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            transparencySpinner.setAdapter(transparencyAdapter);
        }
        if(widgetSettings.getBackgroundTransparency()!=null && displayOptions.getPlaceNeighbors()!=null) {
            // The light list has no "100" entry, so a light widget saved at "100" selects "75"
            // instead. Every other pair selects its own key; for example, dark with "100" finds
            // the first dark entry.
            LabeledKey item = "light".equals(widgetSettings.getBackgroundStyle()) && "100".equals(widgetSettings.getBackgroundTransparency()) ? new LabeledKey("75") : new LabeledKey(widgetSettings.getBackgroundTransparency());
            transparencySpinner.setSelection(transparencyAdapter.getPosition(item));
        }
    }

    private void readFormIntoSettings() {
        // Each spinner contributes the key of its selected item, or null when it has none.
        LabeledKey item = (LabeledKey) primarySpinner.getSelectedItem();
        widgetSettings.setSource(item != null? item.getKey() : null);

        item = (LabeledKey) tertiarySpinner.getSelectedItem();
        widgetSettings.setShowMode(item != null? item.getKey() : null);

        item = (LabeledKey) quaternarySpinner.getSelectedItem();
        widgetSettings.setTheme(item != null? item.getKey() : null);

        item = (LabeledKey) secondarySpinner.getSelectedItem();
        widgetSettings.setWidgetSubType(item != null? item.getKey() : null);

        widgetSettings.setUseCurrentLocation(currentLocationCheck.isChecked());
 
        widgetSettings.setUse24hTimeformat(extraInfoCheck.isChecked());
 
        item = (LabeledKey) styleSpinner.getSelectedItem();
        widgetSettings.setBackgroundStyle(item != null? item.getKey() : null);
        
        item = (LabeledKey) transparencySpinner.getSelectedItem();
        widgetSettings.setBackgroundTransparency(item != null? item.getKey() : null);

        // Use a default display name when using the current location without one
        if (widgetSettings.getUseCurrentLocation() && (widgetSettings.getDisplayName() == null || widgetSettings.getDisplayName().length() == 0)) {
            widgetSettings.setDisplayName(getResources().getString(StringIds.current_location));
        }
    }

    public static void triggerSave(BasePredictionWidgetConfigure theActivity) {
        theActivity.saveWidget();
    }

    private void saveWidget() {
        // The form is read first so the branch below sees the current checkbox state.
        readFormIntoSettings();

        // A new widget that names its place by text needs that text geocoded before anything is
        // written. Every other save writes now and starts the service only if the write succeeded.
        if (newWidget && !widgetSettings.getUseCurrentLocation()) {
            widgetSettings.getSource();
            startAddressSearch();
        } else {
            persistSettings();
            if (settingsStored) {
                startWidgetService();
            }
        }
    }

    /** 
     * Resolves the text typed as an address
     */
    private void startAddressSearch() {
        if(displayOptions.isRecentEnabled()) {
            geocodeTypedAddress();
        } else {
            throw new ServiceException("Not yet implemented");
        }
    }

    /**
     * Geocodes the string typed in the address input
     */
    private void geocodeTypedAddress() {
        // The progress dialog opens before the task starts. The typed text is taken from the input
        // at this moment.
        showDialog(DIALOG_GETTING_COORDINATES);
        new AddressLookupTask(this, this, cityInput.getText())
            .execute();
    }

    static void showAddressChoices(BasePredictionWidgetConfigure configure, List<Address> addresses) {
        configure.showAddressChoices(addresses);
    }

    /**
     * Shows an address selection dialog to the user 
     * @param addresses list of addresses
     */
    private void showAddressChoices(List<Address> addresses) {
        // Labels and the address list come from the same filters, so the choice at index i in the
        // dialog is the address at index i handed to AddressSelectListener.
        CharSequence[] addressLabels = buildAddressLabels(addresses);
        if(addressLabels.length > 0) {
            AlertDialog.Builder builder =
                new AlertDialog.Builder(new ContextThemeWrapper(this, unnamed.ResourceIds.Theme_eltempsDialog));
            builder
                .setTitle(StringIds.choose_address)
                .setItems(addressLabels, new AddressSelectListener(this, selectLabelledAddresses(addresses)))
                .show();
        } else {
            // When no address has a locality or a feature name, an error is shown instead of an
            // empty dialog.
            AlertDialogs.showError(this, getResources().getString(StringIds.no_addresses_found));
        }
    }

    static void resolveAddress(BasePredictionWidgetConfigure configure, Address address) {
        configure.resolveAddress(address);
    }

    /**
     * Given an address, resolves its coordinates and town matching to a place
     */
    private void resolveAddress(Address address) {
        // Address lookups pass true so the callback can tell them apart from current-location
        // lookups.
        resolveLocationOrAddress(address, null, true); 
    }

    /**
     * Given a location, resolves the closest town matching to a place
     * @param location Current location
     */
    public static void resolveLocation(BasePredictionWidgetConfigure configure, Location location) {
        configure.resolveLocationOrAddress(null, location, false);
    }

    private void resolveLocationOrAddress(Address address, Location location, boolean isAddressLookup) {
        // Open a dialog and send query to get the location
        showDialog(DIALOG_RESOLVE_CITY);
        ContextAsyncTask<Place> locationTask = createLocationQuery(address, location);
        // Processes the result
        locationTask.setCallback(new LocationLookupTask(this, isAddressLookup, address));
        locationTask.execute();
    }
    
    /**
     * Search the nearest valid town to the given place and launches a query task returning its data
     * @return The location query of nearest valid town to address provided
     */
    private ContextAsyncTask<Place> createLocationQuery(Address address, Location location) {
        // We have the coordinates not the place, we reverse geocode here
        CoordinateLookupTask coordinateLookupTask = 
            RoboGuice.getInjector(getApplicationContext())
                .getInstance(CoordinateLookupTask.class);
        
        // Address coordinates are used when both arguments are given. With neither,
        // IllegalArgumentException is thrown.
        if (address != null) {
            coordinateLookupTask.setCoordinates(address.getLatitude(), address.getLongitude());
        } else if (location != null) {
            coordinateLookupTask.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            throw new IllegalArgumentException("Address or location must not be null");
        }
        
        return coordinateLookupTask;
    }

    static void applySelectedPlace(BasePredictionWidgetConfigure configure, String townKey, String townName) {
        configure.applySelectedPlace(townKey, townName);
    }
    
    /**
     * Set up the final data for the widget, updates the data store and calls the widget service
     */
    private void applySelectedPlace(String townKey, String townName) {
        // Name and key are set before writing, so the stored settings name the resolved town. The
        // service starts only if the write succeeded.
        widgetSettings.setDisplayName(townName);
        widgetSettings.setTownKey(townKey);
        persistSettings();
        if (settingsStored) {
            startWidgetService();
        }
    }

    /**
     * Stamps versionCode as the creating version before writing. Failures are shown but not rethrown,
     * and settingsStored stays false so callers do not start the service.
     */
    private void persistSettings() {
        // Reset first so that a success from an earlier call cannot let a failed write start the
        // service.
        settingsStored = false;
        try {
            if (false) {
                throw (ResolutionException) null;
            }
            widgetSettings.setVersionCreated(versionCode);
            widgetStore.writeObject(widgetSettings.getWidgetKey(), widgetSettings);
            settingsStored = true;
        } catch (ResolutionException e) {
            showError(e.withFlag(true));
        } catch (IOException ioException) {
            // An IOException is shown with a localized message, leaving settingsStored false.
            String messageText = getResources().getString(StringIds.error_saving_widget_settings);
            showError(new ResolutionException(messageText));
        }
    }

    /**
     * Builds a string array of address descriptions to put in the selection window
     */
    private static CharSequence[] buildAddressLabels(List<Address> addresses) {
        // A locality label adds " - " and the sub-admin area when one exists. For example,
        // locality Springfield in area North County gives "Springfield - North County", and with
        // no area just "Springfield".
        List<String> ret = new ArrayList<String>(addresses.size());
        for(Address address: addresses) {
            if(address.getLocality()!=null && address.getLocality().length()!=0) {
                // Case when the address have a name
                String subLabel = address.getSubAdminArea();
                String entry = address.getLocality() + (subLabel != null ? " - " + subLabel : "");
                ret.add(entry);
            }
        }

        // Feature names are used only when no address had a locality, so the two kinds of label
        // are never mixed in one list.
        if(ret.isEmpty()) {
            for(Address address: addresses) {
                if(address.getFeatureName()!=null && address.getFeatureName().length()!=0) {
                    // Case when feature name is set
                    ret.add(address.getFeatureName());
                }
            }
        }

        return ret.toArray(new CharSequence[0]);
    }

    /**
     * Returns the addresses that buildAddressLabels labels, in the same order
     */
    private static List<Address> selectLabelledAddresses(List<Address> addresses) {
        // Must apply exactly the filters of buildAddressLabels, in the same order, or dialog
        // indexes would point at the wrong addresses.
        List<Address> ret = new ArrayList<Address>(addresses.size());
        for(Address address: addresses) {
            if(address.getLocality()!=null && address.getLocality().length()!=0) {
                ret.add(address);
            }
        }
        if(ret.isEmpty()) {
            for(Address address: addresses) {
                if(address.getFeatureName()!=null && address.getFeatureName().length()!=0) {
                    ret.add(address);
                }
            }
        }
        return ret;
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        // The managed-dialog framework calls this once per id on the first showDialog. The dialog
        // is also stored in dialogs for createDialog.
        Dialog dialog = null;
        switch (id) {
            case DIALOG_LOCATING:
            // DIALOG_LOCATING and DIALOG_GETTING_COORDINATES get the same spinner dialog with the
            // geocoding message.
            case DIALOG_GETTING_COORDINATES:
                ProgressDialog progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(StringIds.dialog_geocoding_address));
                break;
            case DIALOG_RESOLVE_CITY:
                progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(StringIds.dialog_resolving_city));
                break;
            case DIALOG_RESOLVE_PLACE:
                progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(StringIds.dialog_resolving_place));
                // The only dialog the user cannot cancel, so the back key does not close it;
                // onPlaceFound dismisses it.
                progressDialog.setCancelable(false);
                break;
            case DIALOG_RESOLVE_LOCATION:
                progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(StringIds.dialog_resolving_location));
                break;
            case DIALOG_DOWNLOADING_THEME:
                progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                // The only dialog with a horizontal bar, and the only one with a title.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage(getString(StringIds.dialog_resolve_in_progress));
                progressDialog.setTitle(getString(StringIds.dialog_resolve_in_progress_title));
                break;
            case DIALOG_INSTALLING_THEME:
                progressDialog = new ProgressDialog(this);
                dialog = progressDialog;
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage(getString(StringIds.dialog_getting_location_coordinates));
                break;
            default:
                // Unknown ids fall back to the base class, and that result is cached as well.
                dialog = super.onCreateDialog(id);
        }
        dialogs.put(id, dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Undoes the receiver registration and service bindings from onCreate. Clearing the map
        // drops the cached dialogs.
        unregisterReceiver(placeReceiver);
        lifecycleHelper.unbindAll();
        dialogs.clear();
        super.onDestroy();
    }

    /**
     * Launches the widget creation, and finishes the configuration activity
     */
    private void startWidgetService() {
        Analytics.logEvent("widgetConfigured", "type", widgetSettings.getWidgetType());

        // The request targets only this widget and is marked as not a global update.
        Intent serviceIntent = new Intent(this, displayOptions.getServiceClass());
        serviceIntent.putExtra(BaseUpdatePredictionService.EXTRA_WIDGETIDS, new int[] {widgetId});
        serviceIntent.putExtra(BaseUpdatePredictionService.EXTRA_GLOBALUPDATE, false);
        // When stored settings existed and sameAs finds the new ones equal, only a style update is
        // requested. A new widget or changed settings force a light update instead.
        if(previousSettings!=null && previousSettings.sameAs(widgetSettings)) {
            serviceIntent.putExtra(BaseUpdatePredictionService.EXTRA_ONLY_STYLE_UPDATE, true);
        } else {
            serviceIntent.putExtra(BaseUpdatePredictionService.EXTRA_FORCE_UPDATELIGHT, true);
        }

        Ln.v("Will start service to create/update the widget " + widgetSettings, new Object[0]);

        startService(serviceIntent);
        // RESULT_OK replaces the cancelled result from onCreate before the activity finishes.
        setActivityResult(RESULT_OK);
        finish();
    }
    
    /**
     * Sets appWidgetId value in result intent
     */
    private void setActivityResult(int result) {
        // The widget id goes into the result intent whichever result code is set.
        final Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(result, intent);
    }

    @Override
    public final void onRefresh() {
        AppLogger.info("License accepted");
    }

    /**
     * Allows access from outside to the error method
     */
    public static void reportError(BasePredictionWidgetConfigure configure, Exception e) {
        configure.showError(e);
    }

    private void showError(Exception e) {
        // Logs the exception with its stack trace, shows the text ErrorReporter picks for it, then
        // passes it to ErrorReporter.logError.
        AppLogger.error(e.getMessage(), e);

        AlertDialogs.showError(this, ErrorReporter.getErrorMessage(e, this));
        
        ErrorReporter.logError(e);
    }

    public void onItemChanged(View source, int pos) {
        // Only the style spinner matters here, since each style has its own transparency list.
        // populateTransparency reads the style from widgetSettings.
        if (source == styleSpinner) {
            populateTransparency();
        }
    }

    static void onPlaceFound(BasePredictionWidgetConfigure configure, PlaceResult place) {
        configure.onPlaceFound(place);
    }

    private void onPlaceFound(PlaceResult place) {
        // Requires currentLocationWatchdog to be set and DIALOG_RESOLVE_PLACE to have been shown,
        // since dismissDialog throws for an id never shown.
        currentLocationWatchdog.cancel();
        dismissDialog(DIALOG_RESOLVE_PLACE);
        // With a location, a reverse geocode of it follows under its own progress dialog; without
        // one, an error is shown.
        if (!place.isLocationUnavailable()) {
            showDialog(DIALOG_RESOLVE_LOCATION);
            new ReverseGeocodeTask(this, this, place.getLocation(), place)
                .execute();
        } else {
            AlertDialogs.showErrorRes(this, StringIds.place_not_found);
        }
    }

    static void applyPlaceName(BasePredictionWidgetConfigure configure, String placeName) {
        configure.applyPlaceName(placeName);
    }

    private void applyPlaceName(String placeName) {
        // Stores the name as the town key and clears newWidget, so the next saveWidget writes
        // directly instead of searching the typed address.
        widgetSettings.setTownKey(placeName);
        newWidget = false;
    }

    /**
     * Save is enabled only when the details prompt is hidden, some city is typed or current
     * location is checked, and a checked current location has a provider. For example, a premium
     * user with empty text, the box checked and no provider gets false. A typed city with the box
     * unchecked gets true whatever the provider.
     */
    final void updateSaveButton() {
        // Disabled while the details button is shown
        boolean enabled = !(isWidgetTypeSupported() && !connectivity.isPremium()) &&
                (cityInput.length() > 0 || currentLocationCheck.isChecked())
                && !(currentLocationCheck.isChecked() && !hasLocationProvider);
        saveButton.setEnabled(enabled);
    }

    /**
     * Returning true, for a user who is not premium, shows the details button and label and keeps
     * saving disabled.
     */
    protected abstract boolean isWidgetTypeSupported();

    static void askOverwrite(BasePredictionWidgetConfigure configure, String cityKey) {
        configure.askOverwrite(cityKey);
    }

    private void askOverwrite(String cityKey) {
        // PlaceClickListener receives the city key to act on once the user confirms.
        AlertDialogs.showConfirmRes(this, StringIds.confirm_overwrite, new PlaceClickListener(this, cityKey));
    }

    final boolean checkPlace(String placeKey) {
        return placeChecker.isThemeInstalled(placeKey);
    }

    @Override
    public final Dialog createDialog(int id) {
        // Returns null for any id that onCreateDialog has not built yet.
        return dialogs.get(id);
    }

    /**
     * Keys are opacity percents and labels give the complement: key "75" is labelled 25%
     * transparent and key "0" 100% transparent. The dark list has an extra "100" entry, named by
     * percentsName, that the light list lacks. populateTransparency maps that entry to "75" for
     * light widgets.
     */
    protected static void setupStyleOptions(PredictionSettings settings, String darkName, String lightName, String percentsName) {
        List<LabeledKey> list = new ArrayList<LabeledKey>();
        list.add(new LabeledKey("dark",darkName));
        list.add(new LabeledKey("light",lightName));
        // The style keys "dark" and "light" must match the map keys below, since
        // populateTransparency looks up the transparency list by style key.
        settings.setGeocodedPlaces(list);

        Map<LabeledKey, List<LabeledKey>> maps = new HashMap<LabeledKey, List<LabeledKey>>();
        list = new ArrayList<LabeledKey>();
        list.add(new LabeledKey("100",percentsName));
        list.add(new LabeledKey("75","25% transparent"));
        list.add(new LabeledKey("50","50% transparent"));
        list.add(new LabeledKey("25","75% transparent"));
        list.add(new LabeledKey("0","100% transparent"));
        maps.put(new LabeledKey("dark"), list);
        list = new ArrayList<LabeledKey>();
        list.add(new LabeledKey("75","25% transparent"));
        list.add(new LabeledKey("50","50% transparent"));
        list.add(new LabeledKey("25","75% transparent"));
        list.add(new LabeledKey("0","100% transparent"));
        maps.put(new LabeledKey("light"), list);
        settings.setPlaceNeighbors(maps);
    }

    @Override
    public final void onServiceBound(Class<?> serviceClass, Object service) {
        // Only a place-service binding counts, and only while a current-location watchdog exists
        // and has not timed out. A place that is not definitive is ignored here.
        if(DefaultPlaceService.class.equals(serviceClass) &&
                currentLocationWatchdog!=null && !currentLocationWatchdog.isTimedOut()) {
            PlaceResult place = ((DefaultPlaceService) service).getCurrentPlace();
            if(place.isDefinitive()) {
                onPlaceFound(place);
            }
        }
    }

    public enum WidgetType {W4x1, W2x1, WCLOCK_4x2}

    public enum WidgetSubType {W4x1_BY_HOURS, W4x1_BY_DAYS}
}
