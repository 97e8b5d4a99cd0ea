/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves: the
 * activity that hosts a MapView. It is a served SherlockActivity, so that the Sherlock maps
 * activity stand-in gets the action bar from it.
 */
package com.google.android.maps;

import com.actionbarsherlock.app.SherlockActivity;

public abstract class MapActivity extends SherlockActivity {

    /**
     * Whether the activity shows route information (the map service's terms ask activities to say
     * so).
     */
    protected abstract boolean isRouteDisplayed();
}
