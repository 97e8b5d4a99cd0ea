/*
 * Both tests build an activity with Robolectric, find its WebView by position under the content
 * view, and read the URL the WebView loaded through its shadow. The about test then calls the
 * page's JavaScript interface methods by reflection with call, and checks the chooser intent each
 * method starts with chosen. Before sendLog, it writes a known line to Logger's log file so that
 * the attached copy can be compared.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import cat.joanpujol.eltemps.android.uk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Logger;

/**
 * The help and about screens, and what the about page's buttons do: share the app and send the log.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void helpShowsTheHelpPage() {
        MOHelpActivity help = Robolectric.buildActivity(MOHelpActivity.class).setup().get();

        // In the help screen the WebView is the content view's first child; in the about screen it
        // sits one level deeper, inside a layout.
        WebView page = (WebView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/help/help.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsItsPageWhoseButtonsShareTheAppAndSendTheLog() throws Exception {
        MOAboutActivity about = Robolectric.buildActivity(MOAboutActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = (WebView) layout.getChildAt(0);
        assertEquals("file:///android_asset/about/about.html", shadowOf(page).getLastLoadedUrl());
        // Typed as Object because its class is not referenced here; its methods are reached only
        // by reflection.
        Object android = shadowOf(page).getJavascriptInterface("Android");

        call(android, "share");
        Intent share = chosen();
        assertEquals(app.getString(R.string.shareText), share.getStringExtra(Intent.EXTRA_TEXT));

        // Replaces the log file's content with one known line, so the attached copy can be
        // compared exactly.
        try (FileOutputStream log = new FileOutputStream(Logger.getLogFile(app))) {
            log.write("a line of the log".getBytes("UTF-8"));
        }
        call(android, "sendLog");
        Intent send = chosen();
        Uri attached = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The read grant lets the receiving app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the copy of the log that the provider of that Uri reads
        assertEquals("content://" + app.getPackageName() + ".logfile/" + attached.getLastPathSegment(), attached.toString());
        File copy = new File(app.getCacheDir(), attached.getLastPathSegment());
        assertEquals("a line of the log", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
    }

    /** Calls a method of the page's JavaScript interface, as the page's script does */
    private static void call(Object javascriptInterface, String method) throws Exception {
        // getMethod finds only public methods that take no arguments. setAccessible lets the call
        // go through even when the interface's class itself is not public.
        Method m = javascriptInterface.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(javascriptInterface);
    }

    /** The intent offered in the chooser that the about screen started last */
    private Intent chosen() {
        // Each call consumes the next started activity, so every share or sendLog call must be
        // followed by exactly one call to chosen.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent;
    }
}
