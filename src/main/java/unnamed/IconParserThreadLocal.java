/*
 * Per-thread source of MOIconTileForecastParser objects. The first get on a thread asks the
 * RoboGuice injector for the held context to build one, and later calls on that thread reuse it.
 */
package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.service.MOIconTileForecastParser;

import roboguice.RoboGuice;

final class IconParserThreadLocal extends ThreadLocal {
	final IconTileParserCache owner;
	private final Context context;

	IconParserThreadLocal(IconTileParserCache owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	protected final Object initialValue() {
		return getParser();
	}

	private MOIconTileForecastParser getParser() {
		return RoboGuice.getInjector(context).getInstance(MOIconTileForecastParser.class);
	}
}
