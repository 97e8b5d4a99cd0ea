/*
 * Dialog button handler that opens the premium version screen from the map activity, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;
import cat.joanpujol.eltemps.android.uk.activity.MOPremiumVersionActivity;

public final class PremiumUpgradeListener implements DialogInterface.OnClickListener {
	
	final MOMapActivity activity;
	
	public PremiumUpgradeListener(MOMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		Intent intent = new Intent(activity.getApplicationContext(), MOPremiumVersionActivity.class);
		// REORDER_TO_FRONT brings an existing instance of that activity forward instead of
		// starting a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
