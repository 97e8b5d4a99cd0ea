/*
 * Contract for fetching the message to show; Guice binds it to DefaultMessagesService unless
 * another binding is configured.
 */
package cat.joanpujol.eltemps.android.base.services;

import com.google.inject.ImplementedBy;

import unnamed.ResolutionException;
import unnamed.WeatherReport;

@ImplementedBy(DefaultMessagesService.class)
public interface MessagesService {
    WeatherReport fetchMessage() throws ResolutionException;
}
