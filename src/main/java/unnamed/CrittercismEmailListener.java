/*
 * Keeps crash-reporter metadata in step with the stored email: when the MS_EMAIL preference
 * changes, it copies the value into the held metadata object, sets it as the Crittercism username
 * when it is non-empty, and sends the whole metadata again.
 */
package unnamed;

import android.content.SharedPreferences;

import cat.joanpujol.eltemps.android.base.BasePremiumApplication;

import com.crittercism.app.Crittercism;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

public final class CrittercismEmailListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final BasePremiumApplication application;

    /** crash reporter metadata */
    private final JSONObject metadata;

    public CrittercismEmailListener(BasePremiumApplication application, JSONObject metadata) {
        this.application = application;
        this.metadata = metadata;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other preference key are ignored.
        if ("MS_EMAIL".equals(key)) {
            try {
                // The default is null, so a removed preference puts null, and JSONObject.put with
                // a null value removes the email entry.
                String email = PreferencesHelper.getPreferenceString("MS_EMAIL", null, application);
                metadata.put("email", email);
                if (email != null && email.length() != 0) {
                    Crittercism.setUsername(email);
                }
            } catch (JSONException e) {
                Ln.w(e, "Error initializing crittercism user metadata");
            }
            // Runs even when put threw, so the metadata is sent as it stands.
            Crittercism.setMetadata(metadata);
            Ln.e("Crittercism metadata updated");
        }
    }

}
