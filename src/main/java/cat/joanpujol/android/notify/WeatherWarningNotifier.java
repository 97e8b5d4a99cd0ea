package cat.joanpujol.android.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import cat.joanpujol.eltemps.android.base.Drawables;
import cat.joanpujol.eltemps.android.base.StringIds;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.Warning;
import cat.joanpujol.eltemps.android.base.services.PlaceLoader;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.service.RoboService;
import roboguice.util.Ln;

import unnamed.AppLogger;
import unnamed.Alert;
import unnamed.ErrorReporter;
import unnamed.FileCache;
import unnamed.Logger;
import unnamed.MainActivityTag;
import unnamed.PlaceDao;
import unnamed.PreferencesHelper;
import unnamed.QuaternaryBindingTag;
import unnamed.ServiceBinder;
import unnamed.WarningThresholds;
import unnamed.WeatherWarnings;
import unnamed.WeatherWarning;

/**
 * Service for checking weather warnings and if warning need to be displayed show
 * a notification with the warnings
 * <p>
 * In the notification, a tap launches the main activity with the appropriate {@link Intent}
 * information to display the warnings
 */
public abstract class WeatherWarningNotifier extends RoboService
{

    @Inject private PlaceDao placesProvider;

    @Inject @MainActivityTag private Class<?> mainActivity;

    @Inject private FileCache storeManager;

    @Inject private NotificationManager notificationManager;

    @Inject private ServiceBinder serviceBinder;

    /**
     * Whatever this binds to is cast to PlaceLoader when waited for, so it must yield that type.
     */
    @Inject @QuaternaryBindingTag private Class warningsServiceClass;

    /**
     * Top severity of the notified warnings at the current location, or GREEN if there are none
     */
    private Warning.Severity overallSeverity = Warning.Severity.GREEN;

    /**
     * Place of the warning that has a higher severity.
     */
    private Place topWarningPlace;

    /**
     * {@link Place} instance of the current (GPS) location
     */
    private Place currentPlace;

    /**
     * Threshold severity from which notifications are launched for warnings for place the user is currently
     */
    private Warning.Severity currentLocationNotificationLevel;

    /**
     * Threshold severity from which notifications are launched for warnings for favourites places (but not at the
     * current (GPS) user location)
     */
    private Warning.Severity favouritesNotificationLevel;

    /**
     * {@link Place}s that are at widgets
     */
    private Set<Place> widgetPlaces;

    /**
     * Last warnings notified with severities notified
     */
    private WarningThresholds notifiedWarnings;

    @Override
    public void onCreate()
    {
        Ln.d("%s onCreate()", getClass().getName());
        super.onCreate();
    }

    @Override
    public void onDestroy()
    {
        Ln.d("%s onDestroy()", getClass().getName());
        // Releases every binding made through waitForService before the service goes away.
        serviceBinder.unbindAll();
        super.onDestroy();
    }

    /**
     * Returns the places to check: current place, widget places and favourites
     */
    private Set<Place> getPlaces2Check()
    {
        // The set checks a place only once when it is current, on a widget and a favourite,
        // relying on Place equality. widgetPlaces must not be null: addAll would throw, and the
        // caller's catch would report it.
        Set<Place> places2Check = new HashSet<Place>();
        if (currentPlace != null) {
            places2Check.add(currentPlace);
        }
        places2Check.addAll(widgetPlaces);
        places2Check.addAll(placesProvider.getFavouritePlaces());
        return places2Check;
    }

    /**
     * Checks warnings for the current location, widget places and favourites
     * and if warnings need to be notified because of user
     * configuration, notify.
     * 
     * @param currentPlace
     *            current location of the phone
     * @param widgetPlaces
     *            {@link Place}s that are at widgets
     */
    public final void notifyWarningsIfExist(Place currentPlace, Set<Place> widgetPlaces)
    {
        Ln.e("Checking if there are warnings. currentPlace=" + currentPlace);

        this.currentPlace = currentPlace;
        this.widgetPlaces = widgetPlaces;

        // Read again on every check, so preference changes apply from the next run.
        currentLocationNotificationLevel = PreferencesHelper.getCurrentLocationSeverity(this);
        favouritesNotificationLevel = PreferencesHelper.getFavouritesSeverity(this);
        Ln.e("Current location warning notification level is " + currentLocationNotificationLevel);
        Ln.e("Favourites warning notification level is " + favouritesNotificationLevel);

        // Baseline that has2Notify compares against, loaded fresh on each call.
        notifiedWarnings = loadNotifiedWarnings(storeManager);

        // Blocks for up to 8 seconds, so this must not run on the main thread. A null result is
        // treated as a failed bind.
        PlaceLoader warningsService = (PlaceLoader) serviceBinder.waitForService(warningsServiceClass, 8000L);
        if (warningsService != null) {
            List<WeatherWarnings> warningsToNotify = new ArrayList<WeatherWarnings>();
            try {
                // Reset per call because the same service object may run several checks.
                topWarningPlace = null;
                Warning.Severity topSeverity = Warning.Severity.GREEN;
                overallSeverity = Warning.Severity.GREEN;
                boolean isTopSeverityAtCurrentLocation = false;

                // HashSet order is unspecified. Among non-current places with equal severity the
                // first one seen wins, so topWarningPlace can vary between runs.
                for (Place place : getPlaces2Check()) {
                    Ln.d("Checking warnings for place %s", place);
                    WeatherWarnings warning = warningsService.load(place)
                            .awaitValue();
                    Ln.d("Warnings result for place %s: %s", place, warning);

                    // Places with no result, no warnings or only GREEN are skipped entirely.
                    if (warning != null && warning.getWarnings() != null && warning.getMaxSeverity() != Warning.Severity.GREEN) {
                        if (has2Notify(warning)) {
                            if (place.equals(currentPlace) && warning.getMaxSeverity() != Warning.Severity.GREEN) {
                                // The current location takes precedence. The first time it is
                                // reached, topSeverity drops back to GREEN, so a higher severity
                                // found earlier at a favourite no longer counts. From then on
                                // other places can't replace topWarningPlace.
                                if (!isTopSeverityAtCurrentLocation) {
                                    // reset top severity
                                    topSeverity = Warning.Severity.GREEN;
                                }
                                topWarningPlace = place;
                                isTopSeverityAtCurrentLocation = true;
                                if (warning.getMaxSeverity()
                                        .compareTo(topSeverity) > 0) {
                                    topSeverity = warning.getMaxSeverity();
                                }
                            }
                            else if (!isTopSeverityAtCurrentLocation && warning.getMaxSeverity()
                                    .compareTo(topSeverity) > 0) {
                                topWarningPlace = place;
                                topSeverity = warning.getMaxSeverity();
                            }

                            Logger.info("I've to notify warning " + warning);
                            AppLogger.log("I've to notify warning for place " + place);
                            // Every notifiable place is included, not only the top one.
                            warningsToNotify.add(warning);
                        }
                        else {
                            Logger.debug("No need to notifiy warning for place " + warning.getPlace());
                            AppLogger.log("No need to notify warning for place " + place);
                        }
                    }
                }
                // Stays GREEN unless the current location had a notifiable warning. The
                // notification text then speaks only of other places.
                if (isTopSeverityAtCurrentLocation) {
                    overallSeverity = topSeverity;
                }
                else {
                    overallSeverity = Warning.Severity.GREEN;
                }
            } catch (Exception e) {
                ErrorReporter.reportError(e, this);
            }
            // When nothing qualifies, no notification is shown and the stored thresholds stay as
            // they were.
            if (!warningsToNotify.isEmpty()) {
                doNotifyWarnings(warningsToNotify);
            }
        }
        else {
            ErrorReporter.logError(new RuntimeException("Not able to bind warnings service"));
        }
    }

    /**
     * @return <code>true</code> if warnings must be notified to the user. <code>false</code> if not because they're not
     *         bigger enough
     */
    private boolean has2Notify(WeatherWarnings warning)
    {
        boolean warningIsNotified = false;

        // A warning is classed by its own getPlace. A null place falls into the favourites branch.
        if (warning.getPlace() != null && warning.getPlace()
                .equals(currentPlace)) {
            // An unset level never notifies. The warning qualifies when its max severity is at or
            // above the level, e.g. a level equal to the max severity passes.
            if (currentLocationNotificationLevel != null && warning.getMaxSeverity() != null
                    && currentLocationNotificationLevel.compareTo(warning.getMaxSeverity()) <= 0) {
                // user has configured warnings to be notified at this severity
                // level.
                // check if it is bigger than the worst warning notified
                warningIsNotified = notifiedWarnings.hasUnmetThreshold(warning);
            }
        }
        else {
            if (favouritesNotificationLevel != null && warning.getMaxSeverity() != null
                    && favouritesNotificationLevel.compareTo(warning.getMaxSeverity()) <= 0) {
                // user has configured warnings to be notified at this severity
                // level.
                // check if it is bigger than the worst warning notified
                warningIsNotified = notifiedWarnings.hasUnmetThreshold(warning);
            }
        }

        return warningIsNotified;
    }

    /**
     * Do show notification with the list of warnings
     * 
     * @param warnings
     *            warnings to be shown in the notification. non null.
     */
    private void doNotifyWarnings(List<WeatherWarnings> warnings)
    {
        // The notification is shown before the thresholds are stored. A failed store is only
        // logged, so the next run may notify the same warnings again.
        Notification notification = createNotification(warnings);

        notificationManager.notify(Notifications.WEATHER_ALERT.getId(), notification);

        storeNotifiedWarningsAsPending(warnings);
    }

    private Notification createNotification(List<WeatherWarnings> warnings)
    {
        Pair<String, String> notificationText = createNotificationText(warnings);

        Notification notification = new Notification();
        notification.icon = Drawables.notification_icon;
        notification.when = System.currentTimeMillis();
        notification.tickerText = notificationText.second;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Reposting under the same id while it is still shown does not replay the sound or the
        // ticker.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

        // default uri is null so no sound
        String notificationToneUri = PreferencesHelper.getPreferenceString("MS_ALERTS_RINGTONE", null, this);
        // An empty preference also means no sound.
        if ((notificationToneUri == null) || (notificationToneUri.length() == 0)) {
            notification.sound = null;
        }
        else {
            Uri ringtone = Uri.parse(notificationToneUri);
            notification.sound = ringtone;
        }

        // create pending intent for main activity

        // This flags makes the result Intent to be created with the task that
        // already exists, instead of creating a new one
        Intent notificationIntent = new Intent(this, mainActivity);
        // An existing main activity on top of the task receives this through onNewIntent instead
        // of a new instance being stacked.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // we use the data field to make each data intent different
        notificationIntent.setData(Uri.parse("custom://warningNotifier" + topWarningPlace.getId()));

        notificationIntent.putExtra("startedFromWarning", true);
        // extra with the place to show
        notificationIntent.putExtra("placeKey", topWarningPlace.getId());

        Ln.e("Place to show in notification is %s", topWarningPlace.getId());

        // With flags 0, a matching earlier PendingIntent (same data, so same place id) is returned
        // unchanged, extras included.
        PendingIntent contentIntent = PendingIntent.getActivity(WeatherWarningNotifier.this, 1, notificationIntent,
                0);
        notification = Notification.Builder.recoverBuilder(WeatherWarningNotifier.this, notification).setContentTitle(notificationText.first).setContentText(notificationText.second).setContentIntent(contentIntent).build();
        return notification;
    }

    /**
     * @return pair of strings where the first corresponds to the notification title and the second to the notification
     *         text
     */
    private Pair<String, String> createNotificationText(List<WeatherWarnings> warnings)
    {
        // True if any entry merged several warnings. The number of entries does not matter.
        boolean multipleWarnings = false;
        for (WeatherWarnings warning : warnings) {
            multipleWarnings = multipleWarnings || warning.hasMergedWarnings();
        }

        String title = null;
        if (multipleWarnings) {
            title = getString(StringIds.warning_notification_title_multiple);
        }
        else {
            title = getString(StringIds.warning_notification_title_single);
        }

        String text = null;
        List<WeatherWarnings> otherWarnings = new ArrayList<WeatherWarnings>();
        for (WeatherWarnings warning : warnings) {
            if (warning.getPlace() == null || !warning.getPlace().equals(currentPlace)) {
                otherWarnings.add(warning);
            }
        }
        Warning.Severity maxSeverity = calculateMaxWarningLevel(otherWarnings);
        // overallSeverity comes from the last notifyWarningsIfExist loop, so this must run after
        // it.
        if (overallSeverity != Warning.Severity.GREEN) {
            // top warning is not GREEN so we notify about the top warning and
            // about the max severity if it is different from the top severity
            text = getWarningSeverityDescription(overallSeverity) + " " + getString(StringIds.warning_notification_severity_label);
            text += " " + getString(StringIds.warning_notification_detail)
                    .toLowerCase();
            text += " " + getString(StringIds.warning_notification_current_location);
            // With a non-GREEN overall severity, a single entry can only be the current location's
            // warning.
            if (warnings.size() == 1) {
                text += ".";
            }
            else {
                text += " " + getString(StringIds.warning_notification_conjunction) + " ";
                // Example: if the current location and the worst other place share the top
                // severity, only "other places" is added, without a second severity word.
                if (maxSeverity == overallSeverity) {
                    text += getString(StringIds.warning_notification_other_places) + ".";
                }
                else {
                    text += getWarningSeverityDescription(maxSeverity) + " " + getString(StringIds.warning_notification_severity_label);
                    text += " " + getString(StringIds.warning_notification_other_places) + ".";
                }
            }
        }
        else {
            // top warning is GREEN so we only notify about the max severity
            text = getWarningSeverityDescription(maxSeverity) + " " + getString(StringIds.warning_notification_severity_label);
            text += " " + getString(StringIds.warning_notification_detail)
                    .toLowerCase();
            text += " " + getString(StringIds.warning_notification_other_places) + ".";
        }

        return new Pair<String, String>(title, text);
    }

    /**
     * @return the max severity of all warnings
     */
    private static Warning.Severity calculateMaxWarningLevel(List<WeatherWarnings> warnings)
    {
        // Starts at GREEN and skips null severities, so an empty list yields GREEN.
        Warning.Severity maxWarningSeverity = Warning.Severity.GREEN;
        for (WeatherWarnings warning : warnings) {
            if (warning.getMaxSeverity() != null && warning.getMaxSeverity().compareTo(maxWarningSeverity) > 0) {
                maxWarningSeverity = warning.getMaxSeverity();
            }
        }
        return maxWarningSeverity;
    }

    /**
     * Reads notified warnings from disk
     * 
     * @return notified warnings, empty if they can't be read
     */
    private static WarningThresholds loadNotifiedWarnings(FileCache storeManager)
    {
        WarningThresholds notifiedWarnings;
        // A missing file, a null object and a read error all give an empty WarningThresholds, so a
        // failed read never stops the check.
        if (storeManager.exists("notified_weather_warnings")) {
            try {
                notifiedWarnings = storeManager.readObject("notified_weather_warnings", WarningThresholds.class);
                // stored object may be null
                if (notifiedWarnings == null) {
                    notifiedWarnings = new WarningThresholds();
                }
            } catch (Exception e) {
                notifiedWarnings = new WarningThresholds();
                Log.e("eltemps-app", "Error loading notified warnings", e);
            }
        }
        else {
            notifiedWarnings = new WarningThresholds();
        }
        return notifiedWarnings;
    }

    /**
     * Saves the worst severity of each notified zone warning as notified, merged into the previously stored ones.
     * {@link #loadNotifiedWarnings(FileCache)} loads them again.
     * 
     * @param warnings
     *            notified warnings
     */
    private void storeNotifiedWarningsAsPending(List<WeatherWarnings> warnings)
    {
        // Keeps the highest severity per warning id across all places. An id seen at two places is
        // stored with the higher of its two severities.
        Map<String, Warning.Severity> notifiedPendingWarnings = new HashMap<String, Warning.Severity>();
        for (WeatherWarnings warning : warnings) {
            for (WeatherWarning zoneWarning : warning.getWarnings()) {
                Warning.Severity notifiedWarningSeverity = notifiedPendingWarnings.get(zoneWarning.getWarningId());
                if (notifiedWarningSeverity == null || notifiedWarningSeverity.compareTo(zoneWarning.getSeverity()) < 0) {
                    // warning has been not yet notified or is worse than the one notified
                    notifiedPendingWarnings.put(zoneWarning.getWarningId(), zoneWarning.getSeverity());
                }
            }
        }

        // Merges into the previously stored thresholds, so ids absent from this notification are
        // kept.
        notifiedWarnings = loadNotifiedWarnings(storeManager);
        for (Map.Entry<String, Warning.Severity> currentWarning : notifiedPendingWarnings.entrySet()) {
            notifiedWarnings.addThreshold(new Alert(currentWarning.getKey(), currentWarning.getValue()));
        }

        // save notifiedWarnings to disk
        storeNotifiedWarnings(storeManager, notifiedWarnings);
    }


    /**
     * Resets the stored notified warnings
     * 
     * @param storeManager
     *            non <code>null</code>
     */
    public static void markWarningsAsNotified(FileCache storeManager)
    {
        WarningThresholds notifiedWarnings = loadNotifiedWarnings(storeManager);
        // Loaded first so the reset acts on the stored object, then written back.
        notifiedWarnings.resetThresholds();
        storeNotifiedWarnings(storeManager, notifiedWarnings);
    }

    private static void storeNotifiedWarnings(FileCache storeManager, WarningThresholds notifiedWarnings)
    {
        // A write failure is only logged and never reaches the caller.
        try {
            // save notifiedWarnings to disk
            storeManager.writeObject("notified_weather_warnings", notifiedWarnings);
        } catch (Exception e) {
            Log.e("eltemps-app", "Error storing notified warnings", e);
        }
    }

    protected abstract String getWarningSeverityDescription(Warning.Severity severity);

}
