/*
 * Shows a successfully loaded weather report as a message on the given activity; a null result
 * shows nothing.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;

public final class ActivityResultHandler extends EmptyCallback {

	final ElTempsBaseFragmentActivity activity;

	public ActivityResultHandler(ElTempsBaseFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(Object result) {
		// Any non-null result other than a WeatherReport throws ClassCastException here.
		handleResult((WeatherReport) result);
	}
	
	private void handleResult(WeatherReport message) {
		if(message != null) {
			ElTempsBaseFragmentActivity.showMessage(activity, message);
		}
	}
}
