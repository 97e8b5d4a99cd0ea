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
	final ArrayList<IntentItem> items;

	IntentWithItems(Intent intent, ArrayList<IntentItem> items) {
		this.intent = intent;
		this.items = items;
	}
}
