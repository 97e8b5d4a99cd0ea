package com.google.android.maps;

import android.app.Activity;

/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves: the
 * activity that hosts a MapView.
 */
public abstract class MapActivity extends Activity {

    /**
     * Whether the activity shows route information (the map service's terms ask activities to say
     * so).
     */
    protected abstract boolean isRouteDisplayed();
}
