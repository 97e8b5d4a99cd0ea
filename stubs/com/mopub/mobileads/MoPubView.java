// Stand-in for the MoPub ads SDK's banner view (com.mopub.mobileads.MoPubView), which is not
// served: a plain empty view that asks no server and shows no ad.
package com.mopub.mobileads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    private String adUnitId;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No ad is fetched, so the view stays empty
     */
    public void loadAd() {
    }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
