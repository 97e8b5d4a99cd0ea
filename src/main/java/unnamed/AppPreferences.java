package unnamed;

import android.app.Application;

import com.google.inject.Inject;

/**
 * Texts shown to the user in the units the app uses for places.
 */
public class AppPreferences {

    @Inject
    private Application application;

    /**
     * @param distance distance in miles, as given by {@link Coordinates}
     * @return the text that tells how far a place is
     */
    public String formatLocation(String distance) {
        return application.getString(R.string.place_distance, distance);
    }
}
