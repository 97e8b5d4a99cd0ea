/*
 * Base for activities without the action-bar library, built on RoboActivity. It logs each
 * lifecycle callback with the class name and ties an analytics session to the visible span, opened
 * in onStart and ended in onStop. Unlike BaseActivity, it sets up no window feature or progress
 * spinner.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import roboguice.activity.RoboActivity;
import roboguice.util.Ln;

import unnamed.Analytics;
import unnamed.VersionMigrator;

public abstract class BaseNoSherlockActivity extends RoboActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Ln.e("%s onCreate()", getClass().getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        Ln.e("%s onRestart()", getClass().getSimpleName());
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Ln.e("%s onStart()", getClass().getSimpleName());
        super.onStart();
        // The current version from VersionMigrator is passed when the session opens; endSession in
        // onStop closes it.
        Analytics.init(this, VersionMigrator.getCurrentVersion());
    }

    @Override
    protected void onResume() {
        Ln.e("%s onResume()", getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        Ln.e("%s onPause()", getClass().getSimpleName());
        super.onPause();
    }

    @Override
    protected void onStop() {
        Ln.e("%s onStop()", getClass().getSimpleName());
        super.onStop();
        Analytics.endSession(this);
    }

    @Override
    protected void onDestroy() {
        Ln.e("%s onDestroy()", getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Ln.e("%s onConfigurationChanged()", getClass().getSimpleName());
        super.onConfigurationChanged(newConfig);
    }
}
