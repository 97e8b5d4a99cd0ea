/*
 * Base for map screens on SherlockMapActivity that wires in RoboGuice by hand. onCreate gets the
 * injector, injects non-view members and keeps the EventManager. Each later lifecycle callback
 * fires the matching RoboGuice event, so observers react as in a RoboActivity. View members are
 * injected in onContentChanged, and the injector is destroyed in onDestroy. It also logs every
 * callback with a per-instance number, selects the MAPS navigation entry, records a "radar"
 * analytics event on each start and drives the progress spinner from loading tags through
 * setLoading.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockMapActivity;
import com.actionbarsherlock.view.Window;
import com.google.inject.Key;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.RoboGuice;
import roboguice.activity.event.OnActivityResultEvent;
import roboguice.activity.event.OnConfigurationChangedEvent;
import roboguice.activity.event.OnContentChangedEvent;
import roboguice.activity.event.OnCreateEvent;
import roboguice.activity.event.OnDestroyEvent;
import roboguice.activity.event.OnNewIntentEvent;
import roboguice.activity.event.OnPauseEvent;
import roboguice.activity.event.OnRestartEvent;
import roboguice.activity.event.OnResumeEvent;
import roboguice.activity.event.OnStartEvent;
import roboguice.activity.event.OnStopEvent;
import roboguice.event.EventManager;
import roboguice.inject.RoboInjector;
import roboguice.util.Ln;
import roboguice.util.RoboContext;

import unnamed.AppLogger;
import unnamed.Analytics;
import unnamed.VersionMigrator;

public abstract class BaseMapActivity extends SherlockMapActivity implements OnNavigationListener, RoboContext {
    /**
     * Shared by all instances and incremented once per construction, giving each activity object
     * its own log number: the first gets 0, the next 1.
     */
    private static int instanceCount = 0;
    /**
     * Null until onCreate runs; every callback that fires events depends on onCreate having run
     * first.
     */
    protected EventManager eventManager;
    private int instanceId = instanceCount++;
    private Set<String> activeTags = new HashSet<String>();

    /**
     * Per-activity scoped objects that RoboGuice reads through getScopedObjectMap.
     */
    protected HashMap<Key<?>, Object> bindings = new HashMap<Key<?>, Object>();

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        Ln.e("%s onCreate()", getClass().getSimpleName());
        AppLogger.log(this.getClass().getName()+"onCreate(): "+ instanceId);
        super.onCreate(savedInstanceState);
        // Requested before any content view is set, as window features must be.
        requestWindowFeature( Window.FEATURE_INDETERMINATE_PROGRESS );

        RoboInjector injector = RoboGuice.getInjector(this);
        eventManager = injector.getInstance(EventManager.class);
        // Views do not exist yet at this point; view members are injected later in
        // onContentChanged.
        injector.injectMembersWithoutViews(this);
        eventManager.fire(new OnCreateEvent(savedInstanceState));
        setSupportProgressBarIndeterminateVisibility( false );

        ElTempsBaseFragmentActivity.refreshNavigation(getSupportActionBar(), this,
                ElTempsBaseFragmentActivity.NavigationMenuOption.MAPS);
    }

    @Override
    protected void onRestart() {
        Ln.e("%s onRestart()", getClass().getSimpleName());
        AppLogger.log(this.getClass().getName()+"onRestart(): "+ instanceId);
        super.onRestart();

        ActionBar actionBar = getSupportActionBar();
        getResources();
        ElTempsBaseFragmentActivity.configureNavigation(actionBar, this,
                ElTempsBaseFragmentActivity.NavigationMenuOption.MAPS);

        eventManager.fire(new OnRestartEvent());
    }

    @Override
    protected void onStart() {
        Ln.e("%s onStart()", getClass().getSimpleName());
        AppLogger.log(this.getClass().getName()+"onStart(): "+ instanceId);
        super.onStart();
        eventManager.fire(new OnStartEvent());
        Analytics.init(this, VersionMigrator.getCurrentVersion());
        // Logged on every start, including returns from other activities.
        Analytics.logEvent("radar");
    }

    @Override
    protected void onResume() {
        Ln.e("%s onResume()", getClass().getSimpleName());
        AppLogger.log(this.getClass().getName()+"onResume(): "+instanceId);
        super.onResume();
        eventManager.fire(new OnResumeEvent());
    }

    @Override
    protected void onPause() {
        Ln.e("%s onPause()", getClass().getSimpleName());
        AppLogger.log(this.getClass().getName()+"onPause(): "+instanceId);
        super.onPause();
        eventManager.fire(new OnPauseEvent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        eventManager.fire(new OnNewIntentEvent());
    }

    @Override
    protected void onStop() {
        Ln.e("%s onStop()", getClass().getSimpleName());
        AppLogger.log(this.getClass().getName()+"onStop(): "+instanceId);
        // The analytics session is closed before observers see OnStopEvent, and the finally block
        // makes sure super.onStop still runs if an observer throws.
        Analytics.endSession(this);
        try {
            eventManager.fire(new OnStopEvent());
        } finally {
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        Ln.e("%s onDestroy()", getClass().getSimpleName());
        AppLogger.log(this.getClass().getName()+"onDestroy(): "+instanceId);
        try {
            // Nested finally blocks make sure the injector is destroyed and super.onDestroy is
            // called even if an observer or the injector teardown throws.
            eventManager.fire(new OnDestroyEvent());
        } finally {
            try {
                RoboGuice.destroyInjector(this);
            } finally {
                super.onDestroy();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Read before calling super so the event carries the configuration held before the change
        // alongside newConfig.
        Configuration config = getResources().getConfiguration();
        super.onConfigurationChanged(newConfig);
        eventManager.fire(new OnConfigurationChangedEvent(config, newConfig));
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Content views now exist, so members bound to views can be injected.
        RoboGuice.getInjector(this).injectViewMembers(this);
        eventManager.fire(new OnContentChangedEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        eventManager.fire(new OnActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public final Map<Key<?>, Object> getScopedObjectMap() {
        return bindings;
    }

    /**
     * Required by MapActivity; false reports that no route is shown on the map.
     */
    protected boolean isRouteDisplayed() {
        return false;
    }

    /**
     * A loading event occurred, show the proper spinner or other indicator.
     * @param tag a tag identifying the process that is loading.
     * @param loading true if loading is in progress
     */
    public final void setLoading(String tag, boolean loading) {
        // Tags form a set, so repeats do not stack: after setLoading("a", true) twice and
        // setLoading("b", true), a single setLoading("a", false) removes a, and the spinner stays
        // on only because b remains; removing an absent tag changes nothing.
        if(loading) {
            activeTags.add(tag);
        } else {
            activeTags.remove(tag);
        }
        setSupportProgressBarIndeterminateVisibility(!activeTags.isEmpty());
    }
}
