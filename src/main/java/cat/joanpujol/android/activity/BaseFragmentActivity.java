package cat.joanpujol.android.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;

import java.util.HashSet;
import java.util.Set;

import roboguice.util.Ln;

import unnamed.Analytics;
import unnamed.VersionMigrator;

/**
 * Base activity that logs each lifecycle step, opens an analytics session on start and closes it
 * on stop, and shows the title-bar progress indicator while any tagged task is busy.
 */
public abstract class BaseFragmentActivity extends RoboSherlockFragmentActivity{

	/** Tags of the tasks that keep the progress indicator visible */
	private Set<String> busyTags = new HashSet<String>();
	
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     * 
     * Draw indeterminate progress bar in the title bar
     */
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	Ln.e("%s onCreate()", this.getClass().getSimpleName());
    	super.onCreate(savedInstanceState);
    	// Window features have to be requested before any content view is set, so this must stay
    	// ahead of setContentView in subclasses.
    	requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
    	// Starts hidden; it only appears once a task is marked busy.
    	setSupportProgressBarIndeterminateVisibility(false);
    }
    
    @Override
    protected void onRestart() {
    	Ln.e("%s onRestart()", this.getClass().getSimpleName());
		super.onRestart();
	}
    
    @Override
    public void onStart() {
    	Ln.e("%s onStart()", this.getClass().getSimpleName());
		super.onStart();
		
		// A session opens on every start and closes in onStop, so each visible period counts as
		// one session.
		Analytics.init(this, VersionMigrator.getCurrentVersion());
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
    @Override
    protected void onResume() {
    	Ln.e("%s onResume()", this.getClass().getSimpleName());
		super.onResume();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
    	Ln.e("%s onPause()", this.getClass().getSimpleName());
		super.onPause();
	}
	
	@Override
	protected void onStop() {
    	Ln.e("%s onStop()", this.getClass().getSimpleName());
    	
    	// Ends the session before the superclass stops the activity, mirroring onStart.
    	Analytics.endSession(this);
    	
    	super.onStop();
		
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
    	Ln.e("%s onDestroy()", this.getClass().getSimpleName());
		super.onDestroy();
	}
    
    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View)
     * 
     * Refresh indeterminate visibility after set the content view.
     * It's necessary for a correct drawing
     */
    @Override
    public void setContentView(View view) {
    	super.setContentView(view);
    	// Visible exactly when at least one tag is still busy.
    	setSupportProgressBarIndeterminateVisibility(!busyTags.isEmpty());
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(int)
     * 
     * Refresh indeterminate visibility after set the content view.
     * It's necessary for a correct drawing
     */
    @Override
    public void setContentView(int layoutResID) {
    	super.setContentView(layoutResID);
    	setSupportProgressBarIndeterminateVisibility(!busyTags.isEmpty());
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View, android.view.ViewGroup.LayoutParams)
     * 
     * Refresh indeterminate visibility after set the content view.
     * It's necessary for a correct drawing
     */
    @Override
    public void setContentView(View view,
    		ViewGroup.LayoutParams params) {
    	super.setContentView(view, params);
    	setSupportProgressBarIndeterminateVisibility(!busyTags.isEmpty());
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	Ln.e("%s onConfigurationChanged()", this.getClass().getSimpleName());
    	super.onConfigurationChanged(newConfig);
    }
    
	/** Marks the task with the given tag as busy or done and refreshes the progress indicator */
	public final void setTaskBusy(String tag, boolean busy) {
		// Tags live in a set. Marking the same tag busy twice counts it once, one "done" call
		// clears it, and clearing an unknown tag changes nothing.
		if (busy) {
			busyTags.add(tag);
		} else {
			busyTags.remove(tag);
		}

		setSupportProgressBarIndeterminateVisibility(!busyTags.isEmpty());
	}	
}
