package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cat.joanpujol.eltemps.android.base.activity.ReleaseNotesActivity;

import com.google.inject.Inject;

public class ReleaseNotesHelper implements StatefulLoader {

    @Inject
    private Context context;

    @Inject
    private AppState settings;

    @Override
    public final boolean isEnabled() {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Shown only once a place has been shown (not on the first run). A missing
        // show_release_notes preference counts as true.
        return settings.getPlace() != null && preferences.getBoolean("show_release_notes", true);
    }

    @Override
    public final void reset() {
        // reset opens the release notes screen instead of clearing any state.
        context.startActivity(new Intent().setClass(context, ReleaseNotesActivity.class));
    }

    @Override
    public final boolean isDone() {
        return true;
    }
}
