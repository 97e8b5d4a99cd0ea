/*
 * Background task that loads the ServerMap through an injected ServerMapParser. DataException and
 * ResolutionException pass through unchanged; any other exception is wrapped in a
 * ResolutionException with its flag set.
 */
package unnamed;

import android.content.Context;

import com.google.inject.Inject;

public final class ServerMapCallable extends ContextAsyncTask {

	@Inject
	private ServerMapParser parser;

	@Inject
	public ServerMapCallable(Context context) {
		super(context);
	}

	public final Object call() throws DataException, ResolutionException {
		return loadServerMap();
	}

	private ServerMap loadServerMap() throws DataException, ResolutionException {
		try {
			return this.parser.fetchServerMap();
		} catch (Exception ex) {
			if ((ex instanceof DataException))
				throw ((DataException) ex);
			if ((ex instanceof ResolutionException))
				throw ((ResolutionException) ex);
			throw new ResolutionException("Error parsing server map data", ex)
					.withFlag(true);
		}
	}
}
