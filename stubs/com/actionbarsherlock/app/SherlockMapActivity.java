/**
 * Stand-in for ActionBarSherlock's maps plugin class SherlockMapActivity, which no public
 * repository serves (the served ActionBarSherlock 4.4.0 has no maps classes): a MapActivity (the
 * Google Maps v1 stand-in in stubs/), which has the Sherlock action bar of the served
 * SherlockActivity.
 */
package com.actionbarsherlock.app;

import com.google.android.maps.MapActivity;

public abstract class SherlockMapActivity extends MapActivity {
}
