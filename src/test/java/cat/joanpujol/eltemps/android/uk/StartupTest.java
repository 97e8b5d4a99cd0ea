/*
 * A single test follows the start of ElTempsUkApplication step by step. It idles the main looper,
 * checks the injector's bindings and that the mo_places table has rows, and reads the alarms
 * recorded by ShadowAlarmManager. It then delivers a boot broadcast by hand and runs
 * CacheCleanerService over two files. alarmFor finds a scheduled alarm by the class name of its
 * intent's component. newFile writes the two-byte files that the cleaner either deletes or keeps.
 */
package cat.joanpujol.eltemps.android.uk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.base.services.CacheCleanerService;
import cat.joanpujol.eltemps.android.base.services.DefaultMessagesService;
import cat.joanpujol.eltemps.android.base.services.MessagesService;

import com.google.inject.Injector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import roboguice.RoboGuice;

import unnamed.DatabaseProvider;
import unnamed.DefaultDatabaseProvider;
import unnamed.PremiumInfo;

/**
 * The application's start: its injector, the places database, the alarms set at start and on
 * boot, and a cache cleaning run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void startsWithItsBindingsPlacesAlarmsAndCacheCleaning() throws Exception {
        ElTempsUkApplication app = (ElTempsUkApplication) RuntimeEnvironment.getApplication();
        // Runs whatever the application's start left queued on the main looper before anything is
        // checked.
        idleMainLooper();
        Injector injector = RoboGuice.getInjector(app);

        assertTrue(injector.getInstance(DatabaseProvider.class) instanceof DefaultDatabaseProvider);
        assertTrue(injector.getInstance(MessagesService.class) instanceof DefaultMessagesService);
        // One object serves both as the application's premium checker and as the injected
        // PremiumInfo.
        assertSame(app.premiumChecker, injector.getInstance(PremiumInfo.class));
        // the billing stand-in holds no purchase
        assertFalse(app.premiumChecker.isPremium());

        Cursor places = injector.getInstance(DatabaseProvider.class).getDatabase().rawQuery("SELECT count(*) FROM mo_places", null);
        places.moveToFirst();
        // A count above zero shows that the places database is present and filled.
        assertTrue(places.getInt(0) > 0);
        places.close();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull("cache cleaning scheduled at start", alarmFor(alarms, CacheCleanerService.class.getName()));
        String updateService = "cat.joanpujol.eltemps.android.uk.background.MOUpdatePredictionService";
        // No update alarm exists right after start; only the boot broadcast below sets one.
        assertNull(alarmFor(alarms, updateService));
        // A boot starts a new process; Robolectric keeps the static state of earlier tests
        Field scheduled = BaseUpdatePredictionService.class.getDeclaredField("globalUpdateScheduled");
        scheduled.setAccessible(true);
        // The target is null because the field is static.
        scheduled.setBoolean(null, false);
        // the system delivers the boot broadcast to the receivers that the manifest declares for it
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        // Exactly one receiver in this package must match ACTION_BOOT_COMPLETED. It is
        // instantiated by name, and its onReceive is called with the boot intent.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, boot);
        Intent update = alarmFor(alarms, updateService);
        assertNotNull("updates scheduled on boot", update);
        // The alarm set on boot asks for a global update through EXTRA_GLOBALUPDATE.
        assertTrue(update.getBooleanExtra(BaseUpdatePredictionService.EXTRA_GLOBALUPDATE, false));

        File old = newFile(app.getCacheDir(), "old.json");
        // 6 × 24 × 3600 × 1000 = 518,400,000 ms back. The old file sits in the cache dir and the
        // recent file sits in the files dir with a current timestamp, so the cleaner must delete
        // the first and keep the second.
        old.setLastModified(System.currentTimeMillis() - 6 * 24 * 3600 * 1000L);
        File recent = newFile(app.getFilesDir(), "recent.json");
        // startCommand is called with flags 0 and startId 1. The cleaning finishes when the
        // service stops itself, which waitFor polls for.
        ServiceController<CacheCleanerService> cleaner = Robolectric.buildService(CacheCleanerService.class).create().startCommand(0, 1);
        MainScreenTest.waitFor(() -> shadowOf(cleaner.get()).isStoppedBySelf());
        assertTrue(shadowOf(cleaner.get()).isStoppedBySelf());
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    /**
     * Returns the saved intent of the first scheduled alarm whose PendingIntent targets the named
     * class, or null if there is none. Intents without a component are skipped.
     */
    private static Intent alarmFor(ShadowAlarmManager alarms, String serviceClass) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && serviceClass.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Writes "{}" and checks its two bytes, so the file exists with content before its timestamp
     * is changed or the cleaner runs; an existing file is overwritten.
     */
    private static File newFile(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write('{');
            out.write('}');
        }
        assertEquals(2, file.length());
        return file;
    }
}
