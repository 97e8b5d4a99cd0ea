// Stand-in for the MoPub ads SDK's banner view (com.mopub.mobileads.MoPubView), which is not
// served: a plain empty view that asks no server and shows no ad.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No ad is fetched, so the view stays empty
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
