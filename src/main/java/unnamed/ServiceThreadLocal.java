/*
 * Per-thread source of ServerMapParser objects: the first get on a thread asks the RoboGuice
 * injector for the held context to make one, and that thread reuses it from then on.
 */
package unnamed;

import android.content.Context;

import roboguice.RoboGuice;

final class ServiceThreadLocal extends ThreadLocal {
	final  IconTileParserCache owner;
	private final Context context;

	ServiceThreadLocal(IconTileParserCache owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	protected final Object initialValue() {
		return getService();
	}

	private ServerMapParser getService() {
		return RoboGuice.getInjector(context).getInstance( ServerMapParser.class );
	}
}
