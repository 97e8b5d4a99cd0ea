/*
 * Sets up process-wide state when the Android application starts. It stores itself as a static
 * singleton and measures the screen in density-independent pixels. It then builds the RoboGuice
 * injector, initialises the database, runs version migration and registers receivers for screen on
 * and off broadcasts. The order in onCreate matters: the injector must exist before the database
 * provider and migrator are fetched from it, and the instance is stored before anything else runs.
 */
package cat.joanpujol.eltemps.android.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import roboguice.RoboGuice;
import roboguice.util.Ln;

import unnamed.DatabaseProvider;
import unnamed.VersionMigrator;
import unnamed.Logger;

public class BaseApplication extends Application {

    /**
     * Set at the very start of onCreate; getInstance returns null until then.
     */
    private static BaseApplication instance;

    public static boolean debugMode = false;


    private boolean started = false;
    private boolean largeScreen;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        Ln.e("Real BaseApplication start");
    }



    @Override
    public void onCreate() {

        // Assigned before super.onCreate and injection, so any code reached during startup that
        // calls getInstance already sees this object.
        instance = this;

        Ln.v("BaseApplication start. BuildConfig.DEBUG is " + false, new Object[0]);
        Ln.v("Device is " + Build.DEVICE + " sdk version " + Build.VERSION.SDK_INT, new Object[0]);


        super.onCreate();

        Ln.e("Application post super.onCreate()");


        detectLargeScreen();


        Ln.e("start guice init");
        // RoboGuice must be set up before the lookups below resolve DatabaseProvider and
        // VersionMigrator. It also injects this application's own fields (billing and checkout).
        RoboGuice.getInjector(this).injectMembers(this);

        Ln.e("end guice init");


        final DatabaseProvider databaseProvider = RoboGuice.getInjector(this).getInstance(DatabaseProvider.class);
        // The database is initialised before the migrator runs, so migration starts on an
        // initialised store.
        databaseProvider.initialize();

        RoboGuice.getInjector(this).getInstance(VersionMigrator.class).migrate(this);


        registerScreenReceivers();
    }



    /**
     * Divides pixel sizes by density to get dp; for example, 1800x2560 pixels at density 2.0 gives
     * 900x1280 dp, which counts as large. Testing either side makes the result the same in
     * portrait and landscape.
     */
    private void detectLargeScreen() {
        float dpWidth = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
        float dpHeight = getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density;

        // Screens of at least 900dp on either side count as large
        largeScreen = dpWidth >= 900 || dpHeight >= 900;
    }



    /**
     * Screen on and off broadcasts reach only receivers registered in code, not ones declared in
     * the manifest. Registered on the application, these stay active for the life of the process,
     * and each receiver gets this application.
     */
    private void registerScreenReceivers() {
        registerReceiver(new ScreenOnReceiver(this), new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(new ScreenOffReceiver(this), new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Logger.d("Application onLowMemory()");
    }



    @Override
    public void onTerminate() {
        super.onTerminate();

        Logger.d("Application onTermiate()");
    }



    public static BaseApplication getInstance() {
        return instance;
    }



    /**
     * Holds the value measured in onCreate; it is not recomputed on later configuration changes.
     */
    public final boolean isLargeScreen()
    {
        return largeScreen;
    }
}
