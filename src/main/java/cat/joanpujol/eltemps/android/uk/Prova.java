/*
 * Test activity: it requests the indeterminate progress feature before super.onCreate, hides the
 * spinner and shows the test_view layout.
 */
package cat.joanpujol.eltemps.android.uk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class Prova extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		
		setProgressBarIndeterminateVisibility(false);
		setProgressBarIndeterminateVisibility(false);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.test_view);
	}
}
