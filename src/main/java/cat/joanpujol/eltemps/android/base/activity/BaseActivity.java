/*
 * Common base for action-bar activities that logs each lifecycle callback with the class name and
 * opens an analytics session in onStart and ends it in onStop. It also manages the action bar's
 * indeterminate progress spinner. onCreate enables the spinner as a window feature and hides it.
 * Every setContentView variant then re-applies its visibility from the activeTags set, so it shows
 * only while at least one tag is present.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Window;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;

import java.util.HashSet;
import java.util.Set;

import roboguice.util.Ln;

import unnamed.Analytics;
import unnamed.VersionMigrator;

public abstract class BaseActivity extends RoboSherlockActivity {

    /**
     * Tags of operations currently loading; the spinner is visible exactly when this set is
     * non-empty.
     */
    private Set<String> activeTags = new HashSet<String>();

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        Ln.e("%s onCreate()", getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so subclasses must
        // call super.onCreate before their own setContentView.
        requestWindowFeature( Window.FEATURE_INDETERMINATE_PROGRESS );
        setSupportProgressBarIndeterminateVisibility( false );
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
        // Paired with endSession in onStop, which closes the session this opens.
        Analytics.init(this, VersionMigrator.getCurrentVersion());
    }

    @Override
    public void onResume() {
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
    public void onDestroy() {
        Ln.e("%s onDestroy()", getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Re-applies the spinner state after the content changes so it stays in step with
        // activeTags.
        setSupportProgressBarIndeterminateVisibility(!activeTags.isEmpty());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setSupportProgressBarIndeterminateVisibility(!activeTags.isEmpty());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setSupportProgressBarIndeterminateVisibility(!activeTags.isEmpty());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Ln.e("%s onConfigurationChanged()", getClass().getSimpleName());
        super.onConfigurationChanged(newConfig);
    }
}
