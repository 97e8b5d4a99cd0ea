/*
 * Refreshes home-screen app widgets from a background intent service in two modes: a fast pass
 * that redraws widgets from memory or file caches, and a normal pass that resolves locations,
 * loads or fetches forecast data through abstract hooks and redraws each widget. onHandleIntent
 * copies the request flags into instance fields and runs updateWidgets to build a LoaderState and
 * redraw cached widgets. It then cancels the alarms that state marks as unneeded and runs
 * normalUpdate when it is due or widgets failed. Its finally block reschedules alarms and releases
 * the wake lock. Static fields track which repeating alarms are set and hold the shared wake lock,
 * while caches, failed ids and the last location live only as long as the service instance.
 * Location lookup can block on locationLock until the lock is notified or the wait times out.
 */
package cat.joanpujol.eltemps.android.base.background;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RemoteViews;

import cat.joanpujol.android.notify.WeatherWarningNotifier;
import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.ClockWidgetData;
import cat.joanpujol.android.widget.ForecastSummary;
import cat.joanpujol.android.widget.HourlyForecast;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.android.widget.WidgetConfig;
import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.ResourceIds;
import cat.joanpujol.eltemps.android.base.StringIds;
import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;
import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import roboguice.service.RoboIntentService;
import roboguice.util.Ln;

import unnamed.AppLogger;
import unnamed.DataException;
import unnamed.DateUtils2;
import unnamed.ErrorReporter;
import unnamed.FileCache;
import unnamed.Logger;
import unnamed.PlaceDao;
import unnamed.PlaceProvider;
import unnamed.PlaceUpdateReceiver;
import unnamed.PredictionMarkerAnnotation;
import unnamed.PreferencesHelper;
import unnamed.PremiumInfo;
import unnamed.ResolutionException;
import unnamed.ServiceBinder;
import unnamed.StoredPlace;
import unnamed.TertiaryBindingTag;
import unnamed.ToastRunnable;

/**
 * abstract base service that updates the widgets
 */
public abstract class BaseUpdatePredictionService extends RoboIntentService {

    /**
     * Component class targeted by the global and fast update intents; both PendingIntents and
     * startGlobalUpdate/startFastUpdate build on it, so it must be injected before any static
     * scheduling method runs.
     */
    @Inject
    @PredictionMarkerAnnotation
    private static Class updateServiceClass;

    /**
     * Class of the bound service that notifyWarnings waits for, casts to WeatherWarningNotifier
     * and unbinds right after use.
     */
    @Inject
    @TertiaryBindingTag
    private static Class weatherWarningNotifierClass;

    /**
     * Wall-clock time of the last accepted scheduleFastUpdate call, used for its 30-second
     * throttle; starting at 0 means the first call in a process is never throttled.
     */
    private static long lastFastUpdateScheduleTime;

    /**
     * is the global periodic update scheduled ?
     */
    private static boolean globalUpdateScheduled = false;

    /**
     * is the fast periodic update scheduled ?
     */
    private static boolean fastUpdateScheduled = false;

    /**
     * wake lock to mantain the phone always on during the update process
     */
    private static volatile PowerManager.WakeLock wakeLock = null;

    /**
     * add this key and aboolean to the intent extras to do an immediate global update
     */
    public static final String EXTRA_GLOBALUPDATE = "global_update";

    /**
     * add this key and a boolean to the intent extars to do an immedate fast update
     */
    public static final String EXTRA_FASTUPDATE = "fast_update";

    /**
     * Boolean extra key for a request that only changes widget appearance; see the onlyStyleUpdate
     * field for its effect.
     */
    public static final String EXTRA_ONLY_STYLE_UPDATE = "only_style_update";

    /**
     * add this key and the widget ids to reload only that widgets
     */
    public static final String EXTRA_WIDGETIDS = "widget_ids";

    /**
     * add this key and aboolean to the intent extras to do an immediate global update and force
     * the regeneration of the requested data
     */
    public static final String EXTRA_FORCE_UPDATEHARD = "force_update_hard";

    /**
     * add this key and a boolean to the intent extras to do an immediate global update from cached data
     */
    public static final String EXTRA_FORCE_UPDATELIGHT = "force_update_light";

    /**
     * widgets whose fast update failed
     */
    private Set<Integer> failedWidgetIds = new HashSet<Integer>();

    /**
     * cache with the information of the widgets
     */
    private ResultCache widgetCache = new ResultCache();

    /**
     * timestamp of the last time the widgets were updated
     */
    private long lastUpdateTime = 0;

    /**
     * event handler
     */
    private Handler handler = new Handler();

    /**
     * the current updating state of the widgets
     */
    private LoaderState updateState;

    /**
     * receives the current place when it's ready
     */
    private BroadcastReceiver currentPlaceReceiver = new PlaceUpdateReceiver(this);

    /**
     * must the fast update be resynchronized to the minute change ?
     */
    private boolean resyncNeeded = false;

    /**
     * lock used to wait for the definitive current location
     */
    private Object locationLock = new Object();

    /**
     * current location (or pending location variables)
     */
    private PlaceResult currentPlace;
    /**
     * Set by startLocationCalculation and cleared at the start of normalUpdate, so processWidget
     * triggers at most one lookup per normal pass.
     */
    private boolean locationCalculating;
    /**
     * Last lookup result: first is the place result, second the geocoded address; either may be
     * null when lookup or geocoding failed.
     */
    private Pair<PlaceResult, Address> currentLocation;
    /**
     * Time the cached location was computed; getCurrentLocation reuses currentLocation for 15
     * minutes after it.
     */
    private long locationTimestamp;

    /**
     * places whose weather warnings are notified
     */
    private Set<Place> warnings = new HashSet<Place>();

    /**
     * is operation completed succesfully
     */
    private boolean updateSucceeded;

    /**
     * perform only a fast update ?
     */
    private boolean fastUpdate = false;

    /**
     * the widget identifiers to update
     */
    private int[] widgetIds;

    /**
     * the widget identifiers to update fast
     */
    private int[] fastUpdateWidgetIds;

    /**
     * the widget identifiers already updated
     */
    private Set<Integer> updatedWidgetIds;

    /**
     * force updating the data without using the local cache
     */
    private boolean forceUpdateHard;

    /**
     * Set from EXTRA_FORCE_UPDATELIGHT; like forceUpdateHard it forces the normal pass and
     * bypasses the memory configuration cache, but it does not force fetchData or a new location
     * lookup.
     */
    private boolean forceUpdateLight;

    /**
     * must we do a global update
     */
    private boolean globalUpdate;

    /**
     * Set from EXTRA_ONLY_STYLE_UPDATE; when true, an unforced request skips the normal pass and
     * loadWidgetData re-reads configurations from storage instead of memory.
     */
    private boolean onlyStyleUpdate;

    /**
     * prepare data storage
     */
    @Inject
    private FileCache widgetDataStore;

    /**
     * service connector
     */
    @Inject
    private ServiceBinder serviceConnector;

    /**
     * provider of the place DAO
     */
    @Inject
    private Provider<PlaceDao> placeDaoProvider;

    /**
     * place DAO
     */
    @Inject
    private PlaceDao placeDao;

    /**
     * data provider
     */
    @Inject
    private PremiumInfo dataProvider;


    public BaseUpdatePredictionService(String name) {
        super(name);
    }

    /**
     * Static accessor for the monitor calculateCurrentLocation waits on; code that stores a place
     * and notifies must synchronize on this same object for the wait to end early.
     */
    public static Object getLocationLock(BaseUpdatePredictionService service) {
        return service.locationLock;
    }

    /**
     * Stores the place that calculateCurrentLocation checks under locationLock; a non-null value
     * there is preferred over the provisional result, so it should be set while holding that lock.
     */
    public static void setCurrentPlace(BaseUpdatePredictionService service, PlaceResult currentPlace) {
        service.currentPlace = currentPlace;
    }

    /**
     * schedule all widget updates: the global and the fast ones
     */
    public static void scheduleUpdates(Context context) {
        // globalUpdateScheduled is per process and only cancelGlobalUpdate clears it, so repeat
        // calls are ignored until the global alarm has been cancelled.
        if (!globalUpdateScheduled) {
            //schedule global update
            scheduleGlobalAlarm(context);

            //schedule fast update
            scheduleFastUpdateNow(context);

            globalUpdateScheduled = true;
        } else {
            Logger.warn("Ignore scheduling PredictionUpdateService because is already scheduled");
        }
    }

    /**
     * schedule the periodic global update
     */
    private static void scheduleGlobalAlarm(Context context) {
        // Built with request code 0 and flags 0, so it matches the PendingIntent from any earlier
        // call and the cancel below removes the previous alarm.
        PendingIntent pendingIntent = createGlobalPendingIntent(context);

        // Cancel any existing intent
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);

        // Interval in milliseconds; isNormalUpdateNeeded treats a value that scales to zero as
        // periodic updates being off.
        int updateFrequency = PreferencesHelper.getUpdateFrequency(context);

        alarmManager.cancel(pendingIntent);
        // The first fire is now, so scheduling also triggers an immediate global update.
        long firstfiresmilis = System.currentTimeMillis();

        // Schedule periodically
        if (PreferencesHelper.getPreferenceBoolean("MS_ALLOW_WAKE_UP", true, context)) {
            //force phone to wake up
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    firstfiresmilis,
                    updateFrequency, pendingIntent);
        } else {
            //start alarm timer once the phone is active
            alarmManager.setRepeating(
                    AlarmManager.RTC,
                    firstfiresmilis,
                    updateFrequency, pendingIntent);
        }

        Logger.info("PredictionUpdateService scheduled every " + updateFrequency + " milliseconds");
    }

    /**
     * EXTRA_GLOBALUPDATE is set explicitly here; onHandleIntent also defaults it to true when the
     * extra is absent.
     */
    private static Intent createGlobalIntent(Context context) {
        Intent intent = new Intent(context, updateServiceClass);
        intent.putExtra(EXTRA_GLOBALUPDATE, true);
        return intent;
    }

    /**
     * The same request code and a filter-equal intent each time make repeated calls return the
     * same PendingIntent, which is what lets cancelGlobalUpdate and scheduleGlobalAlarm remove
     * earlier alarms.
     */
    private static PendingIntent createGlobalPendingIntent(Context context) {
        Intent intent = createGlobalIntent(context);
        return PendingIntent.getService(context, 0, intent, 0);
    }

    private static void scheduleFastUpdate(Context context, boolean forceScheduling, long timeToFirstExecution) {
        /**
         * Do not allow scheduling fast update if previous scheduling has occured last 30 seconds because each scheduling cancels the previous one
         */
        if ((System.currentTimeMillis() - lastFastUpdateScheduleTime <= 30000L)
                && !forceScheduling) {
            Logger.debug("scheduleFastUpdate ignored because scheduled in less than 30 seconds");
        } else {
            // Example: a call 20 s after the last accepted one is dropped unless forceScheduling
            // is set, as resynchronization does; a call 31 s later replaces the alarm. The
            // timestamp moves only when scheduling actually happens.
            lastFastUpdateScheduleTime = System.currentTimeMillis();

            PendingIntent pendingIntent = createFastPendingIntent(context);

            // Cancel any existing intent
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

            // The repeating period is fixed at one minute; timeToFirstExecution only shifts the
            // phase, which is how onHandleIntent aligns fast updates to the start of a minute.
            long firstExecution = System.currentTimeMillis() + timeToFirstExecution;
            // RTC rather than RTC_WAKEUP: fast updates never wake the device, and onHandleIntent
            // also drops them when the screen is off.
            alarmManager.setRepeating(
                    AlarmManager.RTC,
                    firstExecution,
                    60000L, pendingIntent);
            // Read by cancelUnneededUpdates to request a resync when fast widgets exist but no
            // fast alarm is set.
            fastUpdateScheduled = true;
            Logger.info("PredictionUpdateService fast update scheduled every "
                    + 60000L + " milliseconds with offset=" + timeToFirstExecution);
        }
    }

    /**
     * Not forced, so it is subject to the 30-second throttle.
     */
    private static void scheduleFastUpdateNow(Context context) {
        scheduleFastUpdate(context, false, 0);
    }


    private static PendingIntent createFastPendingIntent(Context context) {
        Intent fastUpdateIntent = createFastIntent(context);
        return PendingIntent.getService(context, 0, fastUpdateIntent, 0);
    }


    /**
     * Starts from the global intent, so the fast intent also carries EXTRA_GLOBALUPDATE true;
     * onHandleIntent tells them apart by EXTRA_FASTUPDATE.
     */
    private static Intent createFastIntent(Context context) {
        Intent intent = createGlobalIntent(context);
        intent.putExtra(EXTRA_FASTUPDATE, true);
        // distinct data so the fast pending intent doesn't replace the global one
        intent.setData(Uri.parse("custom://fastupdate"));
        return intent;
    }

    /**
     * Clearing the flag lets the next cancelUnneededUpdates request a resync that reschedules the
     * alarm.
     */
    private static void cancelFastUpdate(Context context) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        fastUpdateScheduled = false;
        mgr.cancel(createFastPendingIntent(context));
    }

    /**
     * Clearing the flag allows scheduleUpdates to schedule both alarms again.
     */
    private static void cancelGlobalUpdate(Context context) {
        AlarmManager mgr = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        globalUpdateScheduled = false;
        mgr.cancel(createGlobalPendingIntent(context));
    }

    /**
     * Runs a fast pass immediately without touching the alarms.
     */
    public static void startFastUpdate(Context context) {
        context.startService(createFastIntent(context));
    }

    /**
     * Runs a global pass immediately; whether the normal update runs is still decided by
     * isGlobalUpdateNeeded and the failed widget set.
     */
    public static void startGlobalUpdate(Context context) {
        context.startService(createGlobalIntent(context));
    }

    @Override
    public void onCreate() {
        Ln.e("BaseUpdatePrediction service onCreate()");
        AppLogger.log("BaseUpdatePrediction service onCreate()");

        Ln.e("Current time is " + DateUtils2.formatTime(Calendar.getInstance()));

        super.onCreate();

        // receiver for the private current place broadcast
        IntentFilter intentFilter = new IntentFilter("cat.joanpujol.base.broadcast.CURRENT_PLACE");
        // Registered for the whole service lifetime so a place broadcast arriving during
        // calculateCurrentLocation reaches currentPlaceReceiver; onDestroy unregisters it.
        registerReceiver(currentPlaceReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        Ln.e("BaseUpdatePrediction service onDestroy()");
        AppLogger.log("BaseUpdatePrediction service onDestroy()");

        unregisterReceiver(currentPlaceReceiver);
        // Releases bindings made through serviceConnector while handling intents; the warning
        // notifier is already unbound as soon as it is used.
        serviceConnector.unbindAll();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Start time for the duration logged in finally; its seconds field also decides whether a
        // fast pass needs resynchronizing.
        Calendar time = Calendar.getInstance();
        long startWorkMillis = time.getTimeInMillis();

        try {
            // Reset for each intent; processWidget clears it on any widget error, which stops
            // normalUpdate from recording the global update time.
            updateSucceeded = true;
            // Cleared so a value from an earlier intent is never reused; updateWidgets fills it
            // again.
            fastUpdateWidgetIds = null;

            if ( (intent != null) && (intent.getExtras() != null)) {
                // retrieve the list of widgets to update if any
                widgetIds = intent.getExtras().getIntArray(EXTRA_WIDGETIDS);

                forceUpdateHard = intent.getExtras().getBoolean(EXTRA_FORCE_UPDATEHARD, false);
                forceUpdateLight = intent.getExtras().getBoolean(EXTRA_FORCE_UPDATELIGHT, false);
                // A missing extra means true, so any intent with extras but no global flag is
                // treated as a global request.
                globalUpdate = intent.getExtras().getBoolean(EXTRA_GLOBALUPDATE, true);
                fastUpdate = intent.getExtras().getBoolean(EXTRA_FASTUPDATE, false);

                onlyStyleUpdate = intent.getExtras().getBoolean(EXTRA_ONLY_STYLE_UPDATE, false);
            } else {
                // normal update
                widgetIds = null;
                forceUpdateHard = false;
                forceUpdateLight = false;
                globalUpdate = true;
                fastUpdate = false;
            }

            Ln.v("BaseUpdatePredictionWidgetService worker thread starting. globalupdate=" + globalUpdate + " fastupdate=" + fastUpdate
                    + " onlyStyleUpdate=" + onlyStyleUpdate + " hardForceUpdate=" + forceUpdateHard
                    + " forceUpdate=" + forceUpdateLight + " widgetIds=" + Arrays.toString(widgetIds));

            // Only non-fast passes hold the reference-counted wake lock; the matching release in
            // finally checks the same condition.
            if (!fastUpdate) { //if is not fastUpate then acquire wakelock
                getWakeLock(getApplicationContext()).acquire();
            }

            if (fastUpdate) {
                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                boolean screenOn = pm.isScreenOn();
                if (!screenOn) {
                    Ln.e("Fast update aborted because screen isn't on");
                    // With the screen off the repeating fast alarm is dropped entirely; it comes
                    // back only when a later pass finds fast widgets while fastUpdateScheduled is
                    // false, or when scheduleUpdates schedules both alarms again.
                    cancelFastUpdate(this);
                    resyncNeeded = false;
                    //need get into finally to show end service running info
                    return;
                }
            }

            //fast update resynchronization to the minute change
            if (fastUpdate && time.get(Calendar.SECOND) > 5) {
                // Example: a fast pass starting at 12 s past the minute counts as late, so finally
                // reschedules the alarm; a start at 0 to 5 s is accepted as aligned.
                resyncNeeded = true;
            } else {
                resyncNeeded = false;
            }

            // check if normal update is needed
            boolean normalUpdateNeeded = isGlobalUpdateNeeded();
            Ln.e("Normal updateNeeded=" + normalUpdateNeeded);

            /**
             * handle fast update
             */
            updateWidgets(normalUpdateNeeded);

            // Must run after updateWidgets, which builds the updateState these checks read.
            cancelUnneededUpdates();

            /**
             * handle normal update if needed
             */
            if (normalUpdateNeeded || !fastUpdate && !hasNoFailedWidgets()) {
                // Reached when the normal update is due or forced, or, outside fast passes, when
                // any widget failed its cached redraw; since && binds tighter than ||, failures
                // alone never trigger it in a fast pass.
                Ln.e("Doing normal update");
                normalUpdate();
                // Redraws with tryToUpdateFromCache false, so widgets with both an icon and a
                // summary view show the summary and hide the icon.
                updateFastWidgets();
            } else {
                Ln.e("Ignoring normal update because it isn't needed");
            }

        } finally {

            // check if normal update is due
            if (fastUpdate && isNormalUpdateNeeded()) {
                // if we are in fast update and normal update is needed, then do it
                scheduleGlobalAlarm(this);
                Ln.v("Scheduling normal update from fast update because data is not up to date");
            } else if (resyncNeeded) {
                Ln.e("Doing resynchronization to adjust fast update to minute change");
                // Example: at 37 s past the minute the offset is (60 - 37 + 1) * 1000 = 24,000 ms,
                // so the next fast run lands about 1 s past the next minute; forced so the
                // 30-second throttle cannot drop it.
                scheduleFastUpdate(this, true, ((60 - Calendar.getInstance().get(Calendar.SECOND) + 1)
                                * 1000));
            }

            long endWorkMillis = System.currentTimeMillis();
            long diff = endWorkMillis - startWorkMillis;
            Ln.v("BaseUpdatePredictionWidgetService worker thread stopped. Took "
                    + diff + "ms");
            AppLogger.log("BaseUpdatePredictionWidgetService worker thread stopped. Took "
                    + diff + "ms");

            if (!fastUpdate) {
                try {
                    // Paired with the acquire at the start of the handler; releasing a
                    // reference-counted lock that is not held throws, and that is reported instead
                    // of propagating.
                    getWakeLock(getApplicationContext()).release();
                } catch (Exception e) {
                    ErrorReporter.reportError(e, this);
                }
            }
        }
    }

    /**
     * Decides from updateState which repeating alarms to drop after the cached redraw; the flags
     * it reads are set by updateWidgets and updateWidget.
     */
    private void cancelUnneededUpdates() {
        // if update is not needed then cancel scheduled updates
        if (updateState.isLoading() || (!updateState.isPaused() && !updateState.isFinished())) {
            // Taken when the flag set from a zero update frequency is on, or when neither the flag
            // set from areUpdatesForbidden nor the finished mark, set for each loaded widget
            // configuration, is on.
            cancelGlobalUpdate(this);
            Ln.v("Canceling global update as it isn't needed. UpdatesAreForbidden="
                    + updateState.isLoading() + " hasNotifications=" + updateState.isPaused()
                    + " hasNormalWidgets=" + updateState.isFinished());
        }

        if (!updateState.isStarted()) {
            // No loaded widget was among the ids in updatedWidgetIds, so the minute alarm has
            // nothing to refresh.
            cancelFastUpdate(this);
            Ln.v("Canceling fast update as it isn't needed");
        }

        if (!fastUpdateScheduled && updateState.isStarted()) {
            // Fast widgets exist but the alarm is not set, for example after a screen-off fast
            // pass cancelled it; finally then reschedules it aligned to the minute unless the
            // global alarm branch is taken.
            resyncNeeded = true;
        }
    }

    /**
     * is due normal update including checking if forced normal update
     */
    private boolean isGlobalUpdateNeeded() {
        // Any force flag makes the normal update needed; otherwise fast and style-only passes
        // never need it, and other passes depend on the time since the last successful global
        // update.
        return (!forceUpdateHard && !forceUpdateLight) ? (fastUpdate || onlyStyleUpdate ? false : isNormalUpdateNeeded()) : true;
    }

    /**
     * Asume that it is needed, if the time offset between the last update is higher than 90% of the selected update frequency
     *
     * @return needed
     */
    private boolean isNormalUpdateNeeded() {
        // allow a little more flexibility using 90% of the selected update time
        int updateTime = (int) (PreferencesHelper.getUpdateFrequency(this) * 0.9d);

        boolean normalUpdateNeeded;
        // Example: a frequency of 3,600,000 ms gives 3,240,000 ms, so a pass 55 minutes after the
        // last global update counts as due; a zero frequency gives 0 and never triggers it.
        if (updateTime == 0) {
            // no periodic updates are active
            normalUpdateNeeded = false;
            Ln.e("Normal update not \"needed\" because updates are forbidden");
        } else {
            Calendar lastGlobalUpdate = PreferencesHelper.getLastGlobalUpdate(this);
            if (lastGlobalUpdate != null) {
                // The last global update time is stored only by normalUpdate after a fully
                // successful pass, so failed passes keep this returning true.
                normalUpdateNeeded = DateUtils2.isOlderThan(lastGlobalUpdate, updateTime);
                Ln.d("normalUpdateNeeded=%b time from last update is %d", normalUpdateNeeded,
                        (System.currentTimeMillis() - lastGlobalUpdate.getTimeInMillis()));
            } else {
                Ln.e("Normal update needed because never updated");
                normalUpdateNeeded = true;
            }
        }

        return normalUpdateNeeded;
    }

    /**
     * The set reflects the latest updateWidgets run that had widgets to process, and persists
     * across intents handled by the same instance.
     */
    private boolean hasNoFailedWidgets() {
        return failedWidgetIds.isEmpty();
    }

    /**
     * prepare the update state and fast update the widgets
     *
     * @param tryToUpdateFromCache
     */
    private void updateWidgets(boolean tryToUpdateFromCache) {

        // Starting point for isFastUpdateDue, so intermediate refreshes during the slow normal
        // pass begin a minute after this.
        lastUpdateTime = System.currentTimeMillis();

        // A fresh state per intent; cancelUnneededUpdates, normalUpdate and updateWidget all read
        // or mark it, so this must run before them.
        updateState = new LoaderState();
        updateState.setPaused(areUpdatesForbidden());
        updateState.setStopRequested(hasNotifications());
        updateState.setLoading(PreferencesHelper.getUpdateFrequency(this) == 0);

        // Requested ids win; otherwise fast passes take the fast widget classes and other passes
        // the regular classes.
        if ((widgetIds == null) || (widgetIds.length == 0)) {
            widgetIds = getWidgetIds(fastUpdate);
        }

        updatedWidgetIds = new HashSet<Integer>();
        // Ids whose redraw marks the state as started: the target ids in a fast pass, otherwise
        // every placed instance of the fast widget classes.
        int[] widgetsAlreadyRefreshed = fastUpdate ? widgetIds : getWidgetIds(true);
        for (Integer widgetId : widgetsAlreadyRefreshed) {
            updatedWidgetIds.add(widgetId);
        }

        // get the fast widgets
        fastUpdateWidgetIds = getWidgetIds(false);
        // Only the regular widget classes are redrawn here, each from cached data; the failure set
        // is reset only when there is at least one id, and one failing widget does not stop the
        // others.
        if (fastUpdateWidgetIds.length > 0) {
            // contains all ids of failed widgets
            failedWidgetIds.clear();
            for (Integer id : fastUpdateWidgetIds) {
                try {
                    Log.d("eltemps-app", "Fast update widget " + id);
                    updateWidget(id, tryToUpdateFromCache);
                } catch (Exception e) {
                    // An exception counts as a failure like a null view in updateWidget; both make
                    // the next non-fast pass run the normal update.
                    failedWidgetIds.add(id);
                    ErrorReporter.reportError(e, this);
                }
            }
        }
    }

    /**
     * Redraw after normalUpdate has saved new display data; failures here are only reported and
     * not added to failedWidgetIds.
     */
    private void updateFastWidgets() {
        lastUpdateTime = System.currentTimeMillis();
        for (Integer id : fastUpdateWidgetIds) {
            try {
                Log.d("eltemps-app", "Fast update widget " + id);
                updateWidget(id, false);
            } catch (Exception e) {
                ErrorReporter.reportError(e, this);
            }
        }
    }

    /**
     * Keeps fast widgets current while a long normal pass runs, drawing from cached data only.
     */
    private void intermediateFastUpdate() {
        Ln.e("doing intermediate fast update");
        lastUpdateTime = System.currentTimeMillis();
        // The local array shadows the field and holds the fast widget classes' ids, not
        // fastUpdateWidgetIds.
        int[] fastUpdateWidgetIds = getWidgetIds(true);
        for (Integer id : fastUpdateWidgetIds) {
            try {
                Log.d("eltemps-app", "Intermediate fast update " + id);
                updateWidget(id, true);
            } catch (Exception e) {
                ErrorReporter.reportError(e, this);
            }
        }
    }

    private boolean isFastUpdateDue() {
        Calendar time = Calendar.getInstance();
        long millisFromLastUpdate = System.currentTimeMillis() - lastUpdateTime;
        // Due when more than 60,000 ms have passed since lastUpdateTime and the current second is
        // not exactly 0; example: 65 s after a redraw, at 14 s past the minute, it is due.
        return time.get(Calendar.SECOND) > 0 && millisFromLastUpdate > 60000L;
    }

    /**
     * Called between slow steps of the normal pass so fast widgets fall at most about a minute
     * behind.
     */
    private void runIntermediateUpdateIfDue() {
        if (isFastUpdateDue()) {
            intermediateFastUpdate();
        }
    }

    private void normalUpdate() {
        // Cleared so the first current-location widget in processWidget starts a lookup, which
        // still reuses a location younger than 15 minutes.
        locationCalculating = false;

        // The lookup starts before the widget loop when updateState.isStoppedOrDestroyed() holds;
        // updateWidget calls markDestroyed for current-location widgets and updateWidgets sets the
        // stop-requested flag from hasNotifications.
        if (globalUpdate && !fastUpdate && updateState.isStoppedOrDestroyed()) {
            startLocationCalculation();
            // The lookup can wait up to 20 s for the place service and 20 s more for a definitive
            // place, so fast widgets may need a refresh here.
            runIntermediateUpdateIfDue();
        }
        /**
         * Refresh widgets
         */
        warnings.clear();
        // warnings was just cleared, so it collects only places of fixed-location widgets
        // processed in this pass.
        refreshWidgets();

        // notify warnings if global update is being updated
        if (globalUpdate) {
            // Skipped for single-widget reloads, which send EXTRA_GLOBALUPDATE false.
            notifyWarnings();
        }

        if (globalUpdate && updateSucceeded) {
            // Storing the time only after full success keeps isNormalUpdateNeeded true, so a
            // failed pass is retried at the next opportunity.
            PreferencesHelper.setLastGlobalUpdate(Calendar.getInstance(), this);
            Ln.v("globalUpdate completed correctly");
        } else if (globalUpdate) {
            Ln.v("Don't store global update time because global update isn't correct");
        }
    }

    /**
     * Marks the calculation as started even if it yields no place, so processWidget does not retry
     * within this pass.
     */
    private void startLocationCalculation() {
        locationCalculating = true;
        currentLocation = getCurrentLocation();
    }

    private void notifyWarnings() {
        try {
            // Waits up to 8,000 ms for the bound service; a null result means the binding did not
            // come up in time.
            WeatherWarningNotifier warningNotifer = (WeatherWarningNotifier) serviceConnector.waitForService(weatherWarningNotifierClass, 8000L);
            if (warningNotifer != null) {
                // The current place is passed only when a lookup produced one, otherwise null,
                // along with the fixed places collected in warnings.
                warningNotifer.notifyWarningsIfExist((currentLocation != null && currentLocation.first != null) ? currentLocation.first.getPlace() : null, warnings);
                serviceConnector.unbindService(weatherWarningNotifierClass);
            } else {
                ErrorReporter.reportError(new RuntimeException("Can't bind weather warning notifier in 8 seconds"), this);
            }
        } catch (Exception e) {
            ErrorReporter.reportError(e, this);
        }
    }

    /**
     * Two loops over widgetIds: the first puts a placeholder on configured, enabled widgets with
     * no display data in memory so they show something before slow fetches; the second fully
     * processes each.
     */
    private void refreshWidgets() {
        for (Integer widgetId : widgetIds) {
            // show an empty widget if it has configuration but no display data yet
            PredictionWidgetData widget = widgetCache.getWidget(widgetId);
            if ((widget != null) && getWidgetLayout(widget).getEnabled() && !widgetCache.hasData(widgetId)) {
                showEmptyWidget(widgetId);
            }
        }
        for (Integer widgetId : widgetIds) {
            processWidget(widgetId);
            notifyWidgetChanged(widgetId);
            // A slow fetch for one widget can let a minute pass, so fast widgets are checked after
            // each widget.
            runIntermediateUpdateIfDue();
        }
        // Each handler in the map has now received one message per processed widget; clearing
        // removes them all after the pass.
        handlers.clear();
    }

    /**
     * Weak keys let handlers be garbage collected without explicit removal; the values are never
     * read.
     */
    private static Map<Handler, Object> handlers = Collections.synchronizedMap(new WeakHashMap<Handler, Object>());

    /**
     * get current widget ids
     */
    private int[] getWidgetIds(boolean all) {
        List<Integer> ids = new ArrayList<Integer>();
        // The flag is inverted relative to the getters: true selects getFastWidgetClasses, false
        // selects getWidgetClasses.
        Class[] widgetClasses = !all ? getWidgetClasses() : getFastWidgetClasses();
        for (Class<?> widgetClass : widgetClasses) {
            ComponentName componentName = new ComponentName(this, widgetClass);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            for (int id : appWidgetIds) {
                ids.add(id);
            }
        }
        // Copies into a primitive array; the result is empty when no widget of these classes is
        // placed.
        int[] result = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    /**
     * Layout without data, used only as a placeholder until processWidget redraws the widget.
     */
    private void showEmptyWidget(Integer widgetId) {
        RemoteViews views = new RemoteViews(getPackageName(), LayoutResources.emptyWidget);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * fast update a widget from the cached data
     */
    private void updateWidget(Integer widgetId, boolean tryToUpdateFromCache) throws IOException, ResolutionException {
        // get the widget configuration
        PredictionWidgetData widget = loadWidgetData(widgetId);
        // Every widget with a stored configuration marks the state finished, which keeps the
        // global alarm in cancelUnneededUpdates.
        if (widget != null) {
            updateState.markFinished();
            if (widget.getUseCurrentLocation()) {
                // normalUpdate checks isStoppedOrDestroyed before starting the location lookup
                // early.
                updateState.markDestroyed();
            }
            if (updatedWidgetIds.contains(widgetId)) {
                // Only ids in updatedWidgetIds mark the state started, which keeps the fast alarm
                // in cancelUnneededUpdates.
                updateState.markStarted();
            }
            // Premium-only types get the premium message and a configuration tap target instead of
            // data.
            if (!canShowWidget(widget)) {
                showWidgetError(widget);
                return;
            }
            // A null view from the subclass is treated as a failed cached redraw below.
            RemoteViews views = createWidgetViews(widget, getDisplayData(widgetId, widget));
            if (views != null) {
                WidgetConfig widgetConfig = getWidgetLayout(widget);

                // From cache the icon is shown and the summary hidden, otherwise the reverse; both
                // apply only when the layout defines an icon, and the helpers also require a
                // summary id.
                if (tryToUpdateFromCache) {
                    if (widgetConfig.getIconResId() != null) {
                        showWidgetContent(widgetConfig, views);
                    }
                } else {
                    // prepare a loading image before loading
                    if (widgetConfig.getIconResId() != null) {
                        showWidgetLoading(widgetConfig, views);
                    }
                }
                setWidgetClickIntents(widgetId, widget, widgetConfig, views);

                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                appWidgetManager.updateAppWidget(widgetId, views);
                Ln.d("Fast updated correctly widget " + widgetId);
            } else {
                Ln.d("Fast updated widget " + widgetId + " failed");
                // Recorded so the next non-fast pass runs the normal update even if it is not yet
                // due.
                failedWidgetIds.add(widgetId);

                // With the update frequency at zero and no data drawn from cache, the widget shows
                // the updates-disabled message instead of staying blank.
                if (updateState.isLoading() && !tryToUpdateFromCache) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    appWidgetManager.updateAppWidget(widgetId,
                            createMessageViews(widget, getString(StringIds.updatesDisabled)));
                }
            }
        } else {
            Log.d("eltemps-app", "Can't load configuration of widget with id=" + widgetId);
        }
    }

    /**
     * load the widget configuration from the memory cache or the storage
     */
    private PredictionWidgetData loadWidgetData(Integer widgetId) throws IOException, ResolutionException {
        String predictionKey;
        PredictionWidgetData widget = null;

        // load the data from cache if it was being loaded previously
        if (!forceUpdateHard && !forceUpdateLight && !onlyStyleUpdate) {
            // if forceupdate is enabled we don't use the memory cache
            widget = widgetCache.getWidget(widgetId);
        }

        // Any force flag or a style-only request skips the memory copy, so the configuration is
        // re-read from storage when present and cached again.
        if (widget != null) {
            Logger.debug("Widget data for widget " + widgetId + " loaded from memory cache");
        } else {
            // if there aren't data load it from local storage
            predictionKey = PredictionWidgetData.toPredictionKey(widgetId);
            // Configurations live under toPredictionKey(widgetId); a missing entry leaves the
            // result null, which callers treat as an unconfigured widget.
            if (widgetDataStore.exists(predictionKey)) {
                widget = widgetDataStore.readObject(predictionKey, PredictionWidgetData.class);
            }
            if (widget != null) {
                Logger.debug("Widget data for widget " + widgetId + " loaded from storage cache");
                // Cached in memory because processWidget reads only the memory cache later in the
                // same intent.
                widgetCache.putWidget(widgetId, widget);
            }
        }
        return widget;
    }

    /**
     * get the display data of the widget from the memory cache or the storage
     */
    private Object getDisplayData(Integer widgetId, PredictionWidgetData widget) throws IOException, ResolutionException {
        String predictionDisplayKey;
        Object displayData = null;

        // load the data from cache if it was being loaded previously
        if (widgetCache.hasData(widgetId)) {
            displayData = widgetCache.getData(widgetId);
            Logger.debug("Display data for widget " + widgetId + " found in memory cache");
        } else {
            // if there aren't data load it from local storage
            predictionDisplayKey = PredictionWidgetData.toPredictionDisplayKey(widgetId);
            if (widgetDataStore.exists(predictionDisplayKey)) {
                // The stored class depends on the widget type, so it is derived from the
                // configuration through getWidgetDataClass.
                displayData = widgetDataStore.readObject(predictionDisplayKey, getWidgetDataClass(widget));
                if (displayData != null) {
                    Logger.debug("Display data for widget " + widgetId + " found in storage cache");
                    // Only display data actually read is cached; a missing entry leaves memory
                    // unchanged and returns null.
                    widgetCache.putData(widgetId, displayData);
                }
            }
        }
        return displayData;
    }

    /**
     * process the widget data
     *
     * @param widgetId
     */
    private void processWidget(Integer widgetId) {
        Ln.e("Processing widget with id " + widgetId);
        // Reads only the memory cache, so it relies on loadWidgetData in updateWidgets having
        // loaded the configuration; null here shows the not-configured message.
        PredictionWidgetData widget = widgetCache.getWidget(widgetId);
        Ln.e("Widget data " + widget);
        AppLogger.log("Processing widget " + widget);

        try {
            String predictionKey = PredictionWidgetData.toPredictionKey(widgetId);
            boolean writeCache;
            if (widget != null) {
                if (!canShowWidget(widget)) {
                    showWidgetError(widget);
                } else {
                    // gets the current near forecast
                    boolean currentLocationForecastFilled = false;
                    if (widget.getUseCurrentLocation()) {
                        // At most one lookup per normal pass; later current-location widgets reuse
                        // currentLocation.
                        if (!locationCalculating) {
                            startLocationCalculation();
                        }
                        // A resolved place overwrites the widget's town, name and coordinates;
                        // otherwise the last stored town is kept if there is one.
                        if ((currentLocation != null) && (currentLocation.first != null) && (currentLocation.first.getPlace() != null)) {
                            fillForecast(widget, currentLocation.first.getPlace(), currentLocation.second);
                            currentLocationForecastFilled = true;
                        } else {
                            if ((widget.getTownKey() != null) && (widget.getDisplayName() != null)) {
                                Logger.error("Can't get current location for widget " + widgetId + ". Last know one for the widget will be used.");
                            } else {
                                // No current place and no earlier town means nothing can be shown,
                                // so this goes to the error path below.
                                throw new ResolutionException(getString(StringIds.currentLocationUnavailable));
                            }
                        }
                    } else {
                        if (widget.getTownKey() != null) {
                            // Only fixed-place widgets add places for warning notification; the
                            // current place is passed separately in notifyWarnings.
                            warnings.add(placeDao.findByKey(widget.getTownKey()));
                        }
                    }
                    // The configuration is rewritten only when something in it changed: a new
                    // current place or coordinates filled from the stored place.
                    writeCache = currentLocationForecastFilled || updateLocationFromPlace(widget);
                    Object viewData;
                    // A hard force always fetches, otherwise needsNewData decides; fetching also
                    // stamps lastUpdated and forces the configuration to be saved.
                    if (forceUpdateHard || needsNewData(widget)) {
                        // load data if cache must be renewed or the data are expired
                        Logger.info("New data for widget " + widgetId + " will be retrived from server");
                        viewData = fetchData(widget);
                        writeCache = true;
                        widget.setLastUpdated(System.currentTimeMillis());
                    } else {
                        // load the data from cache
                        Logger.info("No need to retrive new data from server for widget " + widgetId);
                        viewData = loadData(widget);
                    }

                    if (writeCache) {
                        saveWidgetData(predictionKey, widget);
                    }

                    // The prepared display object is stored under the display key and in memory,
                    // so later fast passes can redraw without fetching.
                    Object displayData = prepareData(widget, viewData);
                    saveWidgetDisplayData(widgetId, displayData);
                    RemoteViews views = createWidgetViews(widget, displayData);
                    // Click targets go into the same RemoteViews before it is sent, since
                    // updateAppWidget delivers the views as a whole.
                    setWidgetClickIntents(widget.getWidgetId(), widget, getWidgetLayout(widget), views);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    appWidgetManager.updateAppWidget(widgetId, views);
                    Ln.v("Widget " + widgetId + " updated correctly");
                }
            } else {
                RemoteViews views = createMessageViews(null, getString(StringIds.widgetNotConfigured));
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                appWidgetManager.updateAppWidget(widgetId, views);
                Ln.i("Ignoring update for widget " + widgetId + " because it hasn't configuration");
            }
        } catch (ResolutionException ex) {
            // Each catch clears updateSucceeded so the global update time is not stored; toasts
            // appear only for user-forced updates and are posted through the handler created with
            // the service.
            updateSucceeded = false;
            ErrorReporter.logErrorWithPrefix(ex, this, "Operation error while updating widget");
            // report an error
            if (forceUpdateHard || forceUpdateLight) {
                handler.post(new ToastRunnable(this, StringIds.updateErrorToast));
            }
            // showErrorWidget still tries to draw stored data before falling back to the message.
            showErrorWidget(widgetId, widget, ex.getMessage());
        } catch (DataException ex) {
            updateSucceeded = false;
            Ln.v(ex, "Network error while updating widget");
            // report an error
            if (forceUpdateHard || forceUpdateLight) {
                handler.post(new ToastRunnable(this, StringIds.networkErrorToast));
            }
            showErrorWidget(widgetId, widget, getResources().getString(StringIds.networkError));
        } catch (Exception ex) {
            updateSucceeded = false;
            ErrorReporter.reportError(ex, this);
            // report an error
            showErrorWidget(widgetId, widget, getResources().getString(StringIds.updateError));
        }
    }

    /**
     * Used only for premium-restricted types, so the message is always the premium-required
     * string.
     */
    private void showWidgetError(PredictionWidgetData widget) {
        RemoteViews views = createMessageViews(widget, getString(StringIds.premiumRequired));
        setConfigClickIntent(widget.getWidgetId(), getWidgetLayout(widget), views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(widget.getWidgetId(), views);
    }

    private boolean canShowWidget(PredictionWidgetData widget) {
        // W4x1 and WCLOCK_4x2 require premium; any other type, including a null one, is always
        // allowed.
        return (BasePredictionWidgetConfigure.WidgetType.W4x1.name().equals(widget.getWidgetType())
                || BasePredictionWidgetConfigure.WidgetType.WCLOCK_4x2.name().equals(widget.getWidgetType()))
                ? dataProvider.isPremium() : true;
    }

    /**
     * Decides per widget whether processWidget calls fetchData instead of loadData; a hard force
     * bypasses it.
     */
    protected abstract boolean needsNewData(PredictionWidgetData widget);

    /**
     * Returns previously stored raw data; showErrorWidget also calls it, and a null result there
     * skips drawing data.
     */
    protected abstract Object loadData(PredictionWidgetData widget) throws ResolutionException;

    /**
     * Converts raw data into the display object; its runtime class must match getWidgetDataClass
     * for the type so getDisplayData can read it back.
     */
    protected abstract Object prepareData(PredictionWidgetData widget, Object baseData) throws ResolutionException;

    /**
     * Storage errors are logged and swallowed, so a failed write does not fail the widget update.
     */
    protected final void saveWidgetData(String predictionKey, PredictionWidgetData widget) {
        try {
            widgetDataStore.writeObject(predictionKey, widget);
        } catch (ResolutionException er) {
            Logger.error("Error updating widget stored data", er);
        } catch (IOException ioex) {
            Logger.error("Error updating widget stored data", ioex);
        }
    }

    /**
     * Writes to storage before the memory cache, so an IOException propagates and leaves memory
     * unchanged.
     */
    private void saveWidgetDisplayData(Integer widgetId, Object displayData) throws IOException {
        String displayKey = PredictionWidgetData.toPredictionDisplayKey(widgetId);
        widgetDataStore.writeObject(displayKey, displayData);
        widgetCache.putData(widgetId, displayData);
    }

    /**
     * get the current location
     *
     * @return pair of result & address of the location, using the cached one if it's recent
     */
    private Pair<PlaceResult, Address> getCurrentLocation() {
        // Example: a location computed 10 minutes ago is reused; after 15 minutes (900,000 ms), or
        // on a hard force, it is recomputed.
        if (forceUpdateHard || (currentLocation == null) || (System.currentTimeMillis() - locationTimestamp > 900000L)) {
            Logger.warn("Current location will be calculated");
            currentLocation = calculateCurrentLocation();
            // Set even when the lookup failed, so a failed result is also reused for 15 minutes
            // unless forced.
            locationTimestamp = System.currentTimeMillis();
        } else {
            Logger.debug("No need to calculate current location, using cached one");
        }
        return currentLocation;
    }

    private Pair<PlaceResult, Address> calculateCurrentLocation() {
        // launch the current location calculation
        Address address = null;
        PlaceResult result = null;
        try {
            // A hard force waits at most 10 s, otherwise 20 s; the same limit applies to binding
            // the place service and to waiting for a definitive place, so the worst case is twice
            // that.
            long milisecondsToWait = forceUpdateHard ? 10000L : 20000L;
            PlaceProvider placeProvider = serviceConnector.waitForService(DefaultPlaceService.class, milisecondsToWait);
            if (placeProvider != null) {
                // Clean previous values
                currentPlace = null;

                // currentPlace was cleared just before asking, so a place stored by an earlier
                // lookup cannot be taken as the answer to this one.
                result = placeProvider.getCurrentPlace();

                PlaceResult placeResult = result;
                // A non-definitive result is provisional; the code below waits for a better one
                // delivered through setCurrentPlace.
                if (!placeResult.isDefinitive()) {

                    Ln.d("Fast retrieved result is not definitive. Will wait until definitive one. Retreived place is "
                            + result);

                    synchronized (locationLock) {
                        // Checked under the lock before waiting, so a result stored between
                        // getCurrentPlace and this point is used without waiting. The wait ends on
                        // notify or after the timeout, and the provisional result is the fallback.
                        if (currentPlace == null) {
                            long ti = System.currentTimeMillis();
                            // wait until the receiver stores the definitive result
                            locationLock.wait(milisecondsToWait);

                            // use the provisional result if can't get definitive one
                            result = currentPlace != null ? currentPlace : placeResult;
                            // The first message is for a usable provisional place; the second
                            // covers both an unusable provisional place and a place that arrived
                            // during the wait.
                            if (currentPlace == null && !placeResult.isLocationUnavailable()) {
                                long tf = System.currentTimeMillis();
                                Ln.i("Not able to retrieve definitive currentplace in %d milliseconds. Will use provisional one %s",
                                        (tf - ti), result);
                            } else {
                                long tf = System.currentTimeMillis();
                                Ln.i("Not able to retrieve definitive currentplace in %d milliseconds",
                                        (tf - ti));
                            }
                        } else {
                            result = currentPlace;
                        }
                    }
                } else {
                    Ln.d("Fast retrieved result is definitive. It's: %s", result);
                }

                // An unavailable location skips geocoding, so the returned pair has a null
                // address.
                if (result.isLocationUnavailable()) {
                    Ln.e("Unnable to receive a location placeResult = %s", result);
                } else {
                    /**
                     * Geocoding
                     */
                    Ln.e("Current location retrieved %s", result.getLocation());

                    // Asks for one address only; its locality becomes the widget's display name in
                    // fillForecast, and an IOException here leaves the address null.
                    List<Address> responses = new Geocoder(this).getFromLocation(result.getLocation().getLatitude(),
                            result.getLocation().getLongitude(), 1);
                    if ((responses != null) && !responses.isEmpty()) {
                        address = responses.get(0);
                    }
                    if (address != null) {
                        Ln.e("Geocoded location for location " + result.getLocation()
                                + " is " + address.getLocality());
                    } else {
                        Ln.e("Unable to geocode location " + result.getLocation());
                    }
                }
            } else {
                Ln.w("Unable to bind service to get current location");
            }
        } catch (InterruptedException ex) {
            Ln.w(ex, "Interrupted while calculating current location");
        } catch (IOException ex) {
            Ln.w(ex, "Error contacting geocoding service");
        }

        // Either element may be null: both when binding failed, the address when geocoding failed
        // or was skipped.
        return new Pair<PlaceResult, Address>(result, address);
    }

    /**
     * update the widget configuration with the place data.
     * called externally to copy the current place data to the widget data
     *
     * @param widget
     * @param place
     * @throws ResolutionException
     */
    public void fillForecast(PredictionWidgetData widget, Place place, Address address)
            throws ResolutionException {

        // Throwing sends processWidget to its error path instead of storing an empty place.
        if (place == null) {
            // This widget is using current location and there aren't location available
            throw new ResolutionException("No near forecast for your location");
        }

        widget.setTownKey(place.getId());
        // The geocoded locality is preferred as the name, with the place title as the fallback.
        if ((address != null) && (address.getLocality() != null)) {
            widget.setDisplayName(address.getLocality());
        } else {
            widget.setDisplayName(place.getTitle());
        }
        // Coordinates are stored as strings built by concatenation, so a double 41.5 becomes
        // "41.5".
        widget.setLatitude(place.getLatitude() + "");
        widget.setLongitude(place.getLongitude() + "");
    }

    /**
     * Retrieves fresh raw data; called only when a hard force or needsNewData requires it.
     */
    protected abstract Object fetchData(PredictionWidgetData widget);

    /**
     * Create a Remoteviews object representing the widget with the given data object
     */
    protected abstract RemoteViews createWidgetViews(PredictionWidgetData widget, Object viewData);

    /**
     * get the fast updated widgets
     */
    protected abstract Class<?>[] getFastWidgetClasses();

    /**
     * Regular widget classes, used by getWidgetIds(false) for the cached redraw and the normal
     * pass.
     */
    protected abstract Class<?>[] getWidgetClasses();

    /**
     * get widget layuot and configuration
     *
     * @param widget
     * @return
     */
    protected abstract WidgetConfig getWidgetLayout(PredictionWidgetData widget);

    /**
     * get the data class of the widget
     *
     * @param widget
     * @return
     */
    private static Class<?> getWidgetDataClass(PredictionWidgetData widget) {
        // The type string picks the stored display class: W4x1 reads HourlyForecast, WCLOCK_4x2
        // reads ClockWidgetData, any other or null type ForecastSummary.
        if (BasePredictionWidgetConfigure.WidgetType.W4x1.name().equals(widget.getWidgetType())) {
            return HourlyForecast.class;
        } else {
            if (BasePredictionWidgetConfigure.WidgetType.WCLOCK_4x2.name().equals(widget.getWidgetType())) {
                return ClockWidgetData.class;
            } else {
                return ForecastSummary.class;
            }
        }
    }

    /**
     * Feeds the paused flag of updateState, which cancelUnneededUpdates weighs when deciding
     * whether to keep the global alarm.
     */
    protected abstract boolean areUpdatesForbidden();

    /**
     * Feeds the stop-requested flag of updateState.
     */
    protected abstract boolean hasNotifications();

    /**
     * update the latitude and longitude of the widget from its stored place if they are missing
     *
     * @param widget
     * @return true if the widget was updated
     */
    private boolean updateLocationFromPlace(PredictionWidgetData widget) {
        // Runs only when a coordinate is missing; the stored place comes through a freshly
        // provided DAO, and no match leaves the widget unchanged.
        if ((widget.getLatitude() == null) || (widget.getLongitude() == null)) {
            StoredPlace place = placeDaoProvider.get().findByKey(widget.getTownKey());
            if (place != null) {
                widget.setLatitude(place.getLatitude() + "");
                widget.setLongitude(place.getLongitude() + "");
                return true;
            }
        }
        return false;
    }

    private static void notifyWidgetChanged(int widgetId) {
        for (Handler handler : handlers.keySet()) {
            // Message code 1 carries the widget id as its object to each handler in the map.
            Message message = handler.obtainMessage(1, widgetId);
            handler.sendMessage(message);
        }
    }

    private void setWidgetClickIntents(int widgetId, PredictionWidgetData widget, WidgetConfig widgetLayoutConfig, RemoteViews views) {
        // The forecast tap target needs a town and an activity class; unconfigured widgets get the
        // configuration tap target below instead.
        if ((widget.getTownKey() != null) && (widgetLayoutConfig.getActivityClass() != null)) {
            //launch the forecast display if the widget is tapped
            Intent intent = new Intent(this, widgetLayoutConfig.getActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //trick to avoid to override any intent for forecast where other intents are being displayed
            intent.setData(Uri.parse("custom://widget" + widgetId));
            intent.putExtra("widgetId", widgetId);

            // With request code 0 and flags 0, an existing matching PendingIntent is reused as is,
            // including its extras.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
            views.setOnClickPendingIntent(widgetLayoutConfig.getLayoutId(), pIntent);
        }

        if (widget.getTownKey() == null) {
            if (widgetLayoutConfig.getConfigureClass() != null) {
                setConfigClickIntent(widgetId, widgetLayoutConfig, views);
            }
        }

        if (widgetLayoutConfig.getTitleResId() != null) {
            //reload widget tapping title
            Intent intent = new Intent(this, getClass());
            // Distinct data per widget gives each title tap its own PendingIntent, so the widget
            // id extra is not shared between widgets.
            intent.setData(Uri.parse("custom://reloadwidget" + widgetId));
            // A title tap asks for a hard-forced reload of only this widget with the global flag
            // off, so the normal pass runs and fetches fresh data but skips warnings and the
            // global update time.
            intent.putExtra(BaseUpdatePredictionService.EXTRA_WIDGETIDS, new int[]{widgetId});
            intent.putExtra(BaseUpdatePredictionService.EXTRA_FORCE_UPDATEHARD, true);
            intent.putExtra(BaseUpdatePredictionService.EXTRA_GLOBALUPDATE, false);
            PendingIntent pi = PendingIntent.getService(this, 0, intent, 0);
            views.setOnClickPendingIntent(widgetLayoutConfig.getTitleResId(), pi);
        }
    }

    /**
     * Cached-data state: summary hidden, icon visible; nothing changes when the layout has no
     * summary view.
     */
    private static void showWidgetContent(WidgetConfig widgetConfig, RemoteViews views) {
        // hide the summary and show the icon
        if (widgetConfig.getSummaryResId() != null) {
            views.setViewVisibility(widgetConfig.getSummaryResId(), View.GONE);
            views.setViewVisibility(widgetConfig.getIconResId(), View.VISIBLE);
        }
    }

    /**
     * Opposite of showWidgetContent: summary visible, icon hidden, again only with a summary view.
     */
    private static void showWidgetLoading(WidgetConfig widgetConfig, RemoteViews views) {
        if (widgetConfig.getSummaryResId() != null) {
            views.setViewVisibility(widgetConfig.getSummaryResId(), View.VISIBLE);
            views.setViewVisibility(widgetConfig.getIconResId(), View.GONE);
        }
    }

    private void setConfigClickIntent(int widgetId, WidgetConfig widgetLayoutConfig, RemoteViews views) {
        // run the configuration screen of the widget
        Intent intent = new Intent(this, widgetLayoutConfig.getConfigureClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //trick to avoid to override any intent for forecast where other intents are being displayed
        intent.setData(Uri.parse("custom://widget" + widgetId));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        // The tap target is the shared configureArea id in whichever layout the views were built
        // from.
        views.setOnClickPendingIntent(ResourceIds.configureArea, pIntent);
    }

    /**
     * Prefers showing stored data over an error: it reloads raw data, prepares it again and
     * redraws, and only when that yields nothing shows the message with a configuration tap
     * target.
     */
    private void showErrorWidget(int widgetId, PredictionWidgetData widget, String errorMessage) {
        RemoteViews views;
        try {
            // get cached data to display them
            views = null;
            // Without a town there is no stored data to fall back to.
            if ((widget != null) && (widget.getTownKey() != null)) {

                Object viewData = loadData(widget);
                Object displayData;
                if (viewData != null) {
                    displayData = prepareData(widget, viewData);
                    if (displayData != null) {
                        // Newly prepared display data is saved so the next fast pass can redraw it
                        // from cache.
                        saveWidgetDisplayData(widgetId, displayData);
                    } else {
                        // try to load data from storage
                        displayData = getDisplayData(widgetId, widget);
                    }
                    if (displayData != null) {
                        views = createWidgetViews(widget, displayData);
                        setWidgetClickIntents(widgetId, widget, getWidgetLayout(widget), views);
                    }
                }
            }

            if (views == null) {
                views = createMessageViews(widget, errorMessage);
                if (widget != null) {
                    setConfigClickIntent(widgetId, getWidgetLayout(widget), views);
                }
            }
        } catch (Exception ex) {
            // Any failure while drawing stored data is reported and replaced by the plain message.
            ErrorReporter.reportError(ex, this);
            views = createMessageViews(widget, errorMessage);
            if (widget != null) {
                setConfigClickIntent(widget.getWidgetId(), getWidgetLayout(widget), views);
            }
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    private RemoteViews createMessageViews(PredictionWidgetData widget, String errorMessage) {
        RemoteViews views = new RemoteViews(getPackageName(), LayoutResources.messageWidget);
        views.setTextViewText(ResourceIds.messageText, errorMessage);

        // Current-location widgets are titled with the generic current location string, others
        // with their stored name; with no widget or name the title stays as in the layout.
        if ((widget != null) && widget.getUseCurrentLocation()) {
            views.setTextViewText(ResourceIds.titleText, getResources().getString(StringIds.currentLocation));
        } else if (widget != null && widget.getDisplayName() != null) {
            views.setTextViewText(ResourceIds.titleText, widget.getDisplayName());
        }
        return views;
    }

    /**
     * Lets subclasses read and write their own entries in the same file cache that holds
     * configurations and display data.
     */
    protected final FileCache getWidgetDataStore() {
        return widgetDataStore;
    }

    /**
     * Synchronized so concurrent first calls create only one lock, which all instances in the
     * process then share.
     */
    private static synchronized PowerManager.WakeLock getWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    BaseUpdatePredictionService.class.getName());
            // Reference counted: each acquire in onHandleIntent needs its own release, and the CPU
            // stays awake until the count returns to zero.
            wakeLock.setReferenceCounted(true);
        }
        return (wakeLock);
    }
}
