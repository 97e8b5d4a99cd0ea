package cat.joanpujol.eltemps.android.base.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cat.joanpujol.android.activity.BaseFragmentActivity;
import cat.joanpujol.android.notify.WeatherWarningNotifier;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.eltemps.android.base.BaseApplication;
import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.R;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.google.inject.Inject;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;
import roboguice.inject.RoboInjector;
import roboguice.util.Ln;

import unnamed.ActivityResultHandler;
import unnamed.ContextLoader;
import unnamed.FileCache;
import unnamed.MenuItem2;
import unnamed.MenuItemAdapter;
import unnamed.PageIndicator;
import unnamed.PagerPageChangeListener;
import unnamed.PlaceDao;
import unnamed.PreferencesHelper;
import unnamed.PremiumInfo;
import unnamed.ReleaseNotesHelper;
import unnamed.ScheduleUpdateTask;
import unnamed.TaskQueue;
import unnamed.TownQuery;
import unnamed.VoteOfferPolicy;
import unnamed.WeatherReport;

/**
 * Shell of the main screen: the action bar navigation list, the pager with its page indicator (and
 * the fixed main pane on tablets), the page and place asked for by the intent that opened it, the
 * start-up tasks, ads and server messages. Subclasses create the pager adapter and the fragments.
 */
public abstract class ElTempsBaseFragmentActivity extends BaseFragmentActivity implements OnNavigationListener {

    /**
     * Options of the action bar navigation list
     */
    public enum NavigationMenuOption {
        FORECAST, MAPS, PREMIUM, HELP, SETTINGS, ABOUT
    }

    /**
     * Page shown when the application starts (settings MS_APPLICATION_START_INFO_NORMAL and _WIDGET
     * hold its name)
     */
    public enum OpenAtApplicationStart {
        MAIN_TAB, BY_DAYS, TEXTUAL, OBS
    }

    // Positions of the options in the navigation list, in NavigationMenuOption order
    public static final int forecastMenuIndex = 0;
    public static final int mapsMenuIndex = 1;
    public static final int premiumMenuIndex = 2;
    public static final int helpMenuIndex = 3;
    public static final int settingsMenuIndex = 4;
    public static final int aboutMenuIndex = 5;

    /** MoPub ad unit of the banner */
    private static final String AD_UNIT_ID = "YOUR_MOPUB_AD_UNIT_ID";

    /** Tag of the ad view inside the window's content */
    private static final String ADS_TAG = "ads";

    /**
     * Widget and place named by the intent that opened this screen
     */
    public static final class StartState {
        private Integer widgetId;
        private Place widgetPlace;

        /**
         * Id of the widget tapped to open the screen, or null
         */
        public Integer getWidgetId() {
            return widgetId;
        }

        /**
         * Place to show named by the intent: the tapped widget's town, the place of a warning
         * notification or the place searched for; null when the intent names none.
         */
        public Place getWidgetPlace() {
            return widgetPlace;
        }
    }

    protected StartState state = new StartState();

    @Inject
    protected PlaceRepository placeRepository;

    @Inject
    protected PremiumInfo premiumInfo;

    @Inject
    private PlaceDao placeDao;

    @Inject
    private FileCache widgetStore;

    /** Set when a new intent arrives; it is read on the next restart, or on resume if none comes */
    protected boolean needsReload;

    /** Large screen: the main page is shown beside the pager instead of in it */
    protected boolean tablet;

    protected OpenAtApplicationStart openAt = OpenAtApplicationStart.MAIN_TAB;

    private TownQuery townQuery = new TownQuery();

    private ViewPager pager;

    private PageIndicator indicator;

    /** The server message is asked for once, after the first forecast is shown */
    private boolean messageRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tablet = BaseApplication.getInstance().isLargeScreen();
        setContentView(LayoutResources.main_activity);

        readIntent(getIntent());

        configureNavigation(getSupportActionBar(), this, getMenuOption());

        setupViews();
        // Runs the fragments added by setupViews now, so they exist before the pager's pages look
        // for them
        getSupportFragmentManager().executePendingTransactions();

        pager = (ViewPager) findViewById(R.id.prediction_view_pager_pager);
        pager.setAdapter(createPagerAdapter());

        indicator = (PageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new PagerPageChangeListener(this));

        if (tablet) {
            findViewById(R.id.main_fragment_tablet).setVisibility(View.VISIBLE);
            if (savedInstanceState == null) {
                setupTablet();
            }
        }

        setupFragments();

        // Start-up tasks run on a fresh start only, not when the activity is recreated
        if (savedInstanceState == null) {
            runStartTasks();
        }
    }

    private void runStartTasks() {
        RoboInjector injector = RoboGuice.getInjector(this);

        // Only the first enabled offer is shown (vote first, then the release notes)
        TaskQueue taskQueue = new TaskQueue();
        taskQueue.addTask(injector.getInstance(VoteOfferPolicy.class));
        taskQueue.addTask(injector.getInstance(ReleaseNotesHelper.class));
        taskQueue.runTasks();

        new ScheduleUpdateTask(getApplicationContext()).execute();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // A new intent may name another widget, place or page
        if (needsReload) {
            needsReload = false;
            readIntent(getIntent());
            setupFragments();
        }

        refreshNavigation(getSupportActionBar(), this, getMenuOption());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new intent that came while the screen was in front, as a search typed in the action
        // bar does, brings no restart
        if (needsReload) {
            needsReload = false;
            readIntent(getIntent());
            setupFragments();
            if (state.getWidgetPlace() != null) {
                showPlace(state.getWidgetPlace());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (premiumInfo.isPremium()) {
            hideAds(this);
        } else {
            showAds(this);
        }
    }

    /**
     * Reads the widget, the place and the first page asked for by the intent
     */
    private void readIntent(Intent intent) {
        state = new StartState();
        townQuery = new TownQuery();

        Place place = null;
        if (intent.hasExtra("widgetId")) {
            state.widgetId = intent.getIntExtra("widgetId", 0);
            place = readWidgetPlace(state.widgetId);
            openAt = PreferencesHelper.getWidgetStartInfo(this);
        } else {
            if (intent.getBooleanExtra("startedFromWarning", false)) {
                place = placeRepository.getPlace(intent.getStringExtra("placeKey"));
                // The user has seen the notified warnings: only new or worse ones notify again
                WeatherWarningNotifier.markWarningsAsNotified(widgetStore);
            } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                place = searchPlace(intent.getStringExtra(SearchManager.QUERY));
            }
            openAt = PreferencesHelper.getApplicationStartInfo(this);
        }
        Ln.d("Intent %s asks for place %s, widget %s, page %s", intent, place, state.widgetId, openAt);

        state.widgetPlace = place;
        townQuery.setPlace(place);
    }

    private Place readWidgetPlace(Integer widgetId) {
        Place place = null;
        try {
            String key = PredictionWidgetData.toPredictionKey(widgetId);
            if (widgetStore.exists(key)) {
                PredictionWidgetData widget = widgetStore.readObject(key, PredictionWidgetData.class);
                if (widget.getTownKey() != null) {
                    place = placeRepository.getPlace(widget.getTownKey());
                }
            }
        } catch (Exception e) {
            Ln.w(e, "Can't read the data of widget %d", widgetId);
        }
        return place;
    }

    /**
     * First place whose name matches the text searched for
     */
    private Place searchPlace(String query) {
        Place place = null;
        if (query != null) {
            Cursor cursor = placeDao.searchPlaces(query);
            try {
                if (cursor.moveToFirst()) {
                    place = placeDao.readPlace(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return place;
    }

    /**
     * Place asked for by the intent that opened the screen (its place is null when none was)
     */
    public final TownQuery getTownQuery() {
        return townQuery;
    }

    public final ViewPager getPager() {
        return pager;
    }

    public static ViewPager getPagerFrom(ElTempsBaseFragmentActivity activity) {
        return activity.pager;
    }

    /**
     * True when the main page is shown beside the pager
     */
    public final boolean isDualPane() {
        return tablet;
    }

    /**
     * Redraws the navigation and the page indicator after the data or the pages changed
     */
    public final void refreshLayout() {
        refreshNavigation(getSupportActionBar(), this, getMenuOption());
        indicator.update();
    }

    /**
     * Called when a forecast has been loaded and shown; the first time it asks the server for a
     * message to the users.
     */
    public void onPredictionLoaded() {
        if (!messageRequested) {
            messageRequested = true;

            ContextLoader messageLoader = RoboGuice.getInjector(this).getInstance(ContextLoader.class);
            messageLoader.setCallback(new ActivityResultHandler(this));
            messageLoader.execute();
        }
    }

    /**
     * Shows a server message; the message's id names the preference that remembers not to show it
     * again.
     */
    public static void showMessage(ElTempsBaseFragmentActivity activity, WeatherReport message) {
        Ln.d("Showing message %s", message);
        Intent intent = new Intent(activity, DisplayMessageActivity.class);
        intent.putExtra("title", message.getTitle());
        intent.putExtra("content", message.getMessage());
        intent.putExtra("showAlways", message.isShowAlways());
        intent.putExtra("showNexttimePreference", "show_message_" + message.getId());
        activity.startActivity(intent);
    }

    /**
     * Puts the navigation list into the action bar with the given option selected. The activity
     * receives the selections, so it must be an OnNavigationListener.
     */
    public static void configureNavigation(ActionBar actionBar, Activity activity, NavigationMenuOption option) {
        List<MenuItem2> items = new ArrayList<MenuItem2>();
        items.add(new MenuItem2("Forecast"));
        items.add(new MenuItem2("Maps"));
        items.add(new MenuItem2("Premium version"));
        items.add(new MenuItem2("Help"));
        items.add(new MenuItem2("Settings"));
        items.add(new MenuItem2("About"));

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(new MenuItemAdapter(activity, items, true, false),
                (OnNavigationListener) activity);
        actionBar.setSelectedNavigationItem(option.ordinal());
    }

    /**
     * Selects again the option of the activity, as the list may show another one after returning
     * to it.
     */
    public static void refreshNavigation(ActionBar actionBar, Activity activity, NavigationMenuOption option) {
        if (actionBar.getNavigationMode() != ActionBar.NAVIGATION_MODE_LIST) {
            configureNavigation(actionBar, activity, option);
        } else if (actionBar.getSelectedNavigationIndex() != option.ordinal()) {
            actionBar.setSelectedNavigationItem(option.ordinal());
        }
    }

    /**
     * Shows the ad banner at the bottom of the activity's window
     * @return the banner
     */
    public static MoPubView showAds(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        MoPubView adView = (MoPubView) content.findViewWithTag(ADS_TAG);
        if (adView == null) {
            adView = new MoPubView(activity);
            adView.setTag(ADS_TAG);
            adView.setAdUnitId(AD_UNIT_ID);
            content.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            adView.loadAd();
        }
        return adView;
    }

    /**
     * Removes the ad banner, if shown
     */
    public static void hideAds(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        MoPubView adView = (MoPubView) content.findViewWithTag(ADS_TAG);
        if (adView != null) {
            content.removeView(adView);
            adView.destroy();
        }
    }

    /**
     * Adapter of the pager's pages
     */
    protected abstract FragmentPagerAdapter createPagerAdapter();

    /**
     * Adds the fragments that aren't pages
     */
    protected abstract void setupViews();

    /**
     * Adds the fragment of the tablet's main pane
     */
    protected abstract void setupTablet();

    /**
     * Shows the page asked for in openAt
     */
    protected abstract void setupFragments();

    /**
     * Shows the forecast of the place that a new intent asks for
     */
    protected abstract void showPlace(Place place);

    /**
     * Option of this activity in the navigation list
     */
    protected abstract NavigationMenuOption getMenuOption();
}
