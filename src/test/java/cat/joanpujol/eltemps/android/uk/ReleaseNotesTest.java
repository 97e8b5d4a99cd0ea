package cat.joanpujol.eltemps.android.uk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;

import cat.joanpujol.eltemps.android.base.activity.ReleaseNotesActivity;
import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

import unnamed.AppState;
import unnamed.ReleaseNotesHelper;
import unnamed.VersionMigrator;

/**
 * The release notes that the main screen shows after an upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void afterAnUpgradeTheMainScreenShowsTheReleaseNotesOnce() {
        RoboGuice.getInjector(app).getInstance(AppState.class).setPlace(new Place("350001", "London", "London"));
        new VersionMigrator().upgrade(40, app);

        bindPlaceService();
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent started = null;
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null && started == null; intent = shadowOf(app).getNextStartedActivity()) {
            if (intent.getComponent() != null && ReleaseNotesActivity.class.getName().equals(intent.getComponent().getClassName())) {
                started = intent;
            }
        }
        ReleaseNotesActivity notes = Robolectric.buildActivity(ReleaseNotesActivity.class, started).setup().get();
        assertEquals("file:///android_asset/releasenotes/releasenotes.html", shadowOf(notes.getWebView()).getLastLoadedUrl());
        assertTrue(((CheckBox) notes.findViewById(R.id.showNextTimeCheckbox)).isChecked());
        notes.findViewById(R.id.doneButton).performClick();

        assertTrue(notes.isFinishing());
        assertFalse(RoboGuice.getInjector(app).getInstance(ReleaseNotesHelper.class).isEnabled());
    }

    @Test
    public void theyAreNotShownOnTheFirstRunBeforeAnyPlace() {
        new VersionMigrator().upgrade(40, app);

        assertFalse(RoboGuice.getInjector(app).getInstance(ReleaseNotesHelper.class).isEnabled());
    }

    /** The host's part: binding to the place service, which the main screen asks for, reaches it */
    private void bindPlaceService() {
        DefaultPlaceService service = Robolectric.buildService(DefaultPlaceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DefaultPlaceService.class),
                service.onBind(null));
    }
}
