/*
 * Shows the app's about page, a bundled HTML asset, in a WebView and lets that page's script share
 * the app or send the log file. onCreate turns on up navigation, selects the ABOUT navigation
 * entry and inflates the container layout. The WebView exists only between onResume and onPause:
 * each resume builds it, attaches it to that layout and loads the page, and each pause detaches
 * and destroys it. The page calls back into Java through an anonymous object exposed to JavaScript
 * as "Android". Its share and sendLog methods open ACTION_SEND chooser intents.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.StringIds;
import cat.joanpujol.eltemps.android.base.providers.LogFileProvider;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;

import java.io.File;
import java.io.IOException;

import unnamed.AlertDialogs;
import unnamed.Analytics;
import unnamed.CacheFiles;
import unnamed.Logger;

public abstract class AboutActivity extends BaseActivity implements OnNavigationListener {

    /**
     * Container inflated once in onCreate; the WebView is added to it and removed from it on every
     * resume/pause cycle.
     */
    private RelativeLayout layout;

    /**
     * Null outside the resumed span; set by initWebView and cleared in onPause.
     */
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable backward navigation in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        getResources();
        // Selects the ABOUT entry in the shared navigation menu, with this activity receiving the
        // menu's callbacks as the OnNavigationListener.
        ElTempsBaseFragmentActivity.configureNavigation(actionBar, this,
                ElTempsBaseFragmentActivity.NavigationMenuOption.ABOUT);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (RelativeLayout) inflater.inflate(LayoutResources.resourceId, null);
        setContentView(layout);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();

        // A new WebView is built on every resume because onPause destroys the previous one.
        initWebView();
        // Page script calls Android.share() and Android.sendLog(); the interface is added before
        // loadUrl because injected objects only appear to JavaScript in pages loaded afterwards.
        webView.addJavascriptInterface(javascriptInterface, "Android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/about/about.html");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reported on each start, so coming back from another activity counts as another visit.
        Analytics.pageOpened(this, "aboutPage", new Object[0]);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-selects ABOUT in the navigation menu when the user comes back from another activity.
        ElTempsBaseFragmentActivity.refreshNavigation(getSupportActionBar(), this,
                ElTempsBaseFragmentActivity.NavigationMenuOption.ABOUT);
    }

    private void initWebView() {
        webView = new WebView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(webView, params);
    }

    private Object javascriptInterface = new Object() {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void share() {
            Analytics.logEvent("shareApplication");
            // create the send intent
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(StringIds.shareText));

            // create intent to show the chooser dialog
            Intent chooserIntent = Intent.createChooser(shareIntent, getString(StringIds.shareChooserTitle));
            startActivity(chooserIntent);
        }

        @SuppressWarnings({"unused", "ConstantConditions"})
        @JavascriptInterface
        public void sendLog() {
            try {
                // Compose intent
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Log ukweather");

                // copy the log to a temporary file
                File tmpDir = getCacheDir();
                // Recreates the cache directory if it is missing; when it already exists mkdirs
                // just returns false.
                tmpDir.mkdirs();
                File logFile = File.createTempFile("eltempswlog", "txt", tmpDir);
                // Deletion waits for VM exit, so the copy is still there while the receiving app
                // reads it through the content URI.
                logFile.deleteOnExit();
                CacheFiles.copyFile(Logger.getLogFile(AboutActivity.this), logFile);
                // The receiving app gets a content URI from LogFileProvider rather than a file
                // path, and the read-permission flag added next grants it access to that URI.
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, LogFileProvider.getUri(AboutActivity.this, logFile));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // create intent to show the chooser dialog
                Intent chooserIntent = Intent.createChooser(shareIntent, getString(StringIds.shareChooserTitle));
                startActivity(chooserIntent);
            } catch (IOException e) {
                // A failure to create or copy the temporary file is logged and shown as an error
                // dialog, and no chooser opens.
                Logger.error("IO error", e);
                AlertDialogs.showError(AboutActivity.this, "I/O error sending log file:" + e.getMessage());
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Detach first so the layout no longer holds the view, then destroy it to release it;
        // nulling the field marks it gone until the next onResume.
        layout.removeView(webView);
        // Release the WebView
        webView.destroy();
        webView = null;
    }

}
