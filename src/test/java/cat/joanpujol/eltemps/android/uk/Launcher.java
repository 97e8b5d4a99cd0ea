package cat.joanpujol.eltemps.android.uk;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import datastandin.DataServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the app as Android would, under Robolectric: the data stand-in serves stubs/data (a copy
 * in target/launcher-data whose forecasts and observations are moved to start today) on the
 * loopback address and the app's server setting (eltemps.server) points at it; the device is in
 * London and its services can be bound. Then the
 * application starts, and after it the manifest's launcher activity, or the component or intent
 * action named by -Dstart. Services that the app starts are run, the main looper and the background
 * work are let settle, and the texts on screen are printed and the window drawn into
 * target/start-NAME.png.
 *
 * <pre>
 * mvn -B test -Dtest=Launcher                                          (launcher activity)
 * mvn -B test -Dtest=Launcher -Dstart=activity.MOSettingsActivity      (a component, by class)
 * mvn -B test -Dtest=Launcher -Dstart=android.intent.action.BOOT_COMPLETED   (an intent action)
 * </pre>
 * A component is named by its class, in full or relative to the app's package. -Dsettle=MILLIS
 * sets how long background work may run (default 3000), -Dlog=true prints the app's log.
 * Not named *Test, so the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static DataServer server;

    @BeforeClass
    public static void startDataServer() throws IOException {
        // Before the application starts: it reads the setting when it fetches
        server = DataServer.start(TodayData.copy(new File("stubs/data"), new File("target/launcher-data"), true));
        System.setProperty("eltemps.server", server.url());
        say("Data stand-in serving stubs/data, dated today, at " + server.url());
    }

    @AfterClass
    public static void stopDataServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("Application " + app.getClass().getName() + " started");
        settle();

        prepareDevice(app);

        String start = System.getProperty("start", "").trim();
        Activity activity = null;
        if (start.isEmpty()) {
            activity = startLauncherActivity(app);
        } else {
            Class<?> component = componentClass(app, start);
            if (component == null) {
                activity = startAction(app, start);
            } else if (Activity.class.isAssignableFrom(component)) {
                activity = startActivity(component.asSubclass(Activity.class), new Intent(app, component));
            } else if (Service.class.isAssignableFrom(component)) {
                startService(component.asSubclass(Service.class), new Intent(app, component));
            } else if (BroadcastReceiver.class.isAssignableFrom(component)) {
                // With the action of its manifest intent filter, if it has one
                Intent intent = new Intent(app, component);
                for (IntentFilter filter : shadowOf(app.getPackageManager()).getIntentFiltersForReceiver(new ComponentName(app, component))) {
                    if (filter.countActions() > 0) {
                        intent.setAction(filter.getAction(0));
                    }
                }
                say("Broadcast " + (intent.getAction() != null ? intent.getAction() + " " : "") + "to receiver " + component.getName());
                ((BroadcastReceiver) component.newInstance()).onReceive(app, intent);
            } else {
                throw new IllegalArgumentException(start + " is not an activity, a service or a receiver");
            }
        }
        settle();
        runStartedServices(app);
        settle();

        report(app, activity, start.isEmpty() ? "launcher" : start.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    /**
     * The device's part: it is in London, found by its network location, and binding to a service
     * of the manifest reaches that service.
     */
    private void prepareDevice(Application app) throws Exception {
        Device.locateAt(app, 51.5072, -0.1276);
        say("Device located in London");
        Device.bindableServices(app);
    }

    private Activity startLauncherActivity(Application app) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Class<?> activityClass = Class.forName(name);
        return startActivity(activityClass.asSubclass(Activity.class), main.setComponent(new ComponentName(app, name)));
    }

    private Activity startAction(Application app, String action) throws Exception {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        ResolveInfo activityInfo = app.getPackageManager().resolveActivity(intent, 0);
        if (activityInfo != null) {
            Class<?> activityClass = Class.forName(activityInfo.activityInfo.name);
            return startActivity(activityClass.asSubclass(Activity.class), intent.setComponent(new ComponentName(app, activityClass)));
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // What the system puts into it: the network that is now connected
            NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network);
        }
        say("Broadcast " + action);
        // The receivers that the manifest declares get it from the system (here), the registered
        // ones through the context
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            say("  to " + receiver.activityInfo.name);
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
        app.sendBroadcast(intent);
        return null;
    }

    private Activity startActivity(Class<? extends Activity> activityClass, Intent intent) {
        say("Starting activity " + activityClass.getName());
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    private void startService(Class<? extends Service> serviceClass, Intent intent) {
        say("Starting service " + serviceClass.getName());
        ServiceController<? extends Service> controller = Robolectric.buildService(serviceClass, intent).create();
        controller.startCommand(0, 1);
    }

    /**
     * Runs the services that the app asked to start, as the system would
     */
    private void runStartedServices(Application app) throws Exception {
        for (int i = 0; i < 20; i++) {
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent == null) {
                return;
            }
            Class<?> serviceClass = Class.forName(intent.getComponent().getClassName());
            startService(serviceClass.asSubclass(Service.class), intent);
            settle();
        }
    }

    /**
     * Lets the main looper and the background work run for a while
     */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + Long.getLong("settle", 3000L);
        do {
            idleMainLooper();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        idleMainLooper();
    }

    private void report(Application app, Activity activity, String name) throws IOException {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = alarm.operation != null ? shadowOf(alarm.operation).getSavedIntent() : null;
            say("Alarm set: in " + (alarm.triggerAtTime - System.currentTimeMillis()) / 1000 + " s"
                    + (alarm.interval > 0 ? ", every " + alarm.interval / 1000 + " s" : "") + ", for " + describe(intent));
        }
        if (Boolean.getBoolean("log")) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                say("log " + item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
            }
        }
        if (activity == null) {
            say("No window to show");
            return;
        }
        View root = activity.getWindow().getDecorView();
        say("Texts on screen of " + activity.getClass().getSimpleName() + ":");
        printTexts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            say("Window drawn into " + png.getPath());
        }
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "(no intent)";
        }
        return (intent.getComponent() != null ? intent.getComponent().getShortClassName() : "")
                + (intent.getAction() != null ? " " + intent.getAction() : "")
                + (intent.getData() != null ? " " + intent.getData() : "")
                + (intent.getExtras() != null ? " " + new TreeSet<String>(intent.getExtras().keySet()) : "");
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                say("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static Class<?> componentClass(Application app, String name) {
        for (String candidate : new String[] {name, app.getPackageName() + "." + name}) {
            try {
                return Class.forName(candidate);
            } catch (ClassNotFoundException e) {
                // not a class: an intent action, or not in the build
            }
        }
        return null;
    }

    private static void say(String text) {
        System.out.println("[start] " + text);
    }
}
