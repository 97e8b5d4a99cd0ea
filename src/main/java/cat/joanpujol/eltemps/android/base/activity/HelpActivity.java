package cat.joanpujol.eltemps.android.base.activity;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Help screen: shows the page at the url given by the subclass in a WebView, with the navigation
 * list in the action bar.
 */
public abstract class HelpActivity extends ElTempsBaseActivity {

    /**
     * Page to show, e.g. file:///android_asset/help/help.html
     */
    private final String url;

    private WebView webView;

    public HelpActivity(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable backward navigation in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ElTempsBaseFragmentActivity.refreshNavigation(getSupportActionBar(), this, getNavigationMenuOption());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the WebView
        webView.destroy();
    }
}
