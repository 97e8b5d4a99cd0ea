/*
 * Each test starts a DataServer before it runs and stops it afterwards, passing the server's URL
 * to the app through the eltemps.server system property. The first test serves stubs/data; the
 * second restarts the server on a temporary folder that holds its own messages.json. The first
 * test waits for MainActivity to start DisplayMessageActivity, builds that activity from the
 * caught intent, ticks the checkbox and taps done. It then checks PreferencesHelper and
 * MessagesService.fetchMessage. The second test calls fetchMessage directly and changes the
 * per-message flags in the "main" shared preferences between calls.
 */
package cat.joanpujol.eltemps.android.uk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import cat.joanpujol.eltemps.android.base.activity.DisplayMessageActivity;
import cat.joanpujol.eltemps.android.base.services.MessagesService;

import datastandin.DataServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

import unnamed.PreferencesHelper;
import unnamed.WeatherReport;

/**
 * The messages that the server sends to the users, as the main screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerMessagesTest {

    /**
     * Holds the second test's messages.json; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private DataServer server;

    @Before
    public void startDataServer() throws Exception {
        server = DataServer.start(new File("stubs/data"));
        // Set before any activity or service runs so that the app reads this server's URL;
        // stopDataServer clears it again so later tests do not reach a stopped server.
        System.setProperty("eltemps.server", server.url());
    }

    @After
    public void stopDataServer() {
        server.stop();
        System.clearProperty("eltemps.server");
    }

    @Test
    public void theMainScreenShowsTheServerMessageUntilAskedNotTo() throws Exception {
        Device.bindableServices(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onPredictionLoaded();

        // Polls up to 100 times, 50 ms apart (about 5 seconds). Each pass idles the main looper so
        // that posted work runs, then drains every activity intent started so far.
        Intent shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            idleMainLooper();
            // getNextStartedActivity consumes each intent, and other activities may be started
            // first, so only the intent whose component is DisplayMessageActivity is kept.
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
                if (intent.getComponent() != null && DisplayMessageActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    shown = intent;
                }
            }
        }
        assertNotNull("message shown", shown);
        DisplayMessageActivity message = Robolectric.buildActivity(DisplayMessageActivity.class, shown).setup().get();
        assertEquals("Welcome", message.getTitle().toString());
        assertTrue(shadowOf(message.getWebView()).getLastLoadDataWithBaseURL().data.contains("local data stand-in"));

        CheckBox dontShow = (CheckBox) message.findViewById(R.id.showNextTimeCheckbox);
        assertEquals(View.VISIBLE, dontShow.getVisibility());
        dontShow.setChecked(true);
        message.findViewById(R.id.doneButton).performClick();

        assertFalse(PreferencesHelper.mustShowMessage(1L, app));
        // After message 1 is dismissed with the checkbox ticked, a new fetch from stubs/data
        // returns no message at all.
        assertNull(RoboGuice.getInjector(app).getInstance(MessagesService.class).fetchMessage());
    }

    @Test
    public void aMessageAlreadyShownStaysHiddenUnlessItIsShownAlways() throws Exception {
        File messages = new File(folder.getRoot(), "public/data/messages.json");
        messages.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(messages)) {
            // Message 1 can be hidden once it has been seen; message 2 has showAlways true.
            out.write(("{\"messages\":[{\"id\":1,\"showAlways\":false,\"title\":\"One\",\"message\":\"first\"},"
                    + "{\"id\":2,\"showAlways\":true,\"title\":\"Two\",\"message\":\"second\"}]}").getBytes("UTF-8"));
        }
        server.stop();
        // The field is reassigned so that stopDataServer stops this second server, not the first
        // one, which is already stopped.
        server = DataServer.start(folder.getRoot());
        System.setProperty("eltemps.server", server.url());
        MessagesService service = RoboGuice.getInjector(app).getInstance(MessagesService.class);

        // With no show_message flags stored yet, the first message, id 1, is returned.
        assertEquals(1, service.fetchMessage().getId());
        // Both show_message_<id> flags are set to false. Message 1 is then skipped, while message
        // 2 is still returned because its showAlways is true.
        app.getSharedPreferences("main", 0).edit().putBoolean("show_message_1", false).putBoolean("show_message_2", false).commit();
        WeatherReport shownAlways = service.fetchMessage();
        assertEquals(2, shownAlways.getId());
        assertEquals("Two", shownAlways.getTitle());
    }
}
