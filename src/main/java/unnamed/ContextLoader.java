/*
 * Background task whose call returns the WeatherReport fetched from the injected messages service.
 */
package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.services.MessagesService;

import com.google.inject.Inject;

/**
 * Loads a {@link WeatherReport} through the messages service.
 */
public class ContextLoader extends ContextAsyncTask {

	@Inject
	private MessagesService messagesService;

	@Inject
	public ContextLoader(Context context) {
		super(context);
	}


	@Override
	public Object call() throws ResolutionException {
		return loadMessage();
	}

	private WeatherReport loadMessage() throws ResolutionException {

		// Relies on field injection having set messagesService; a ResolutionException from the
		// fetch propagates to the caller.
		return messagesService.fetchMessage();
	}
}
