/*
 * Shows the image at a URL passed in the starting intent. The image loads in a full-size WebView
 * with built-in zoom controls, centred in an inflated container layout.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cat.joanpujol.eltemps.android.base.LayoutResources;

import roboguice.activity.RoboActivity;

/**
 * Show an image
 *
 */
public class DisplayImageActivity extends RoboActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout container = (RelativeLayout) inflater.inflate(LayoutResources.displayImageLayout, null);
        webView = new WebView(this);
        // Built-in zoom lets the user pinch and pan the loaded image.
        webView.getSettings().setBuiltInZoomControls(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(webView, params);
        setContentView(container);
        Intent intent = getIntent();
        // Precondition: the starting intent carries extras with an "image_url" string, which is
        // loaded as given.
        String imageUrl = intent.getExtras().getString("image_url");
        webView.loadUrl(imageUrl);
    }
}
