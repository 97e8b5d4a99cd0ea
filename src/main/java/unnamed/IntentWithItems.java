package unnamed;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Pairs an intent with a list of items.
 *
 */
final class IntentWithItems {

	/**
	 * Holds the given intent and list as passed, without copying them.
	 */
	final Intent intent;
	final ArrayList<ReceiverRegistration> items;

	IntentWithItems(Intent intent, ArrayList<ReceiverRegistration> items) {
		this.intent = intent;
		this.items = items;
	}
}
