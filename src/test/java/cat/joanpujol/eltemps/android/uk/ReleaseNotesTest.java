/*
 * Two tests run VersionMigrator.upgrade on the shared application and then read
 * ReleaseNotesHelper.isEnabled from its RoboGuice injector. The first stores a place in AppState
 * beforehand, sets up MainActivity, then builds ReleaseNotesActivity, checks the page and checkbox
 * it shows and taps done. The second stores no place, and the helper stays disabled after the
 * upgrade.
 */
package cat.joanpujol.eltemps.android.uk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.CheckBox;

import cat.joanpujol.eltemps.android.base.activity.ReleaseNotesActivity;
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
    public void afterAnUpgradeTheMainScreenShowsTheReleaseNotesOnce() throws Exception {
        // The place must be stored before the upgrade runs; the second test shows that an upgrade
        // with no place leaves the notes disabled.
        RoboGuice.getInjector(app).getInstance(AppState.class).setPlace(new Place("350001", "London", "London"));
        new VersionMigrator().upgrade(40, app);

        Device.bindableServices(app);
        Robolectric.buildActivity(MainActivity.class).setup();

        // The activity is built with the intent that RateAppTest.started returns for
        // ReleaseNotesActivity, not with a bare default intent.
        ReleaseNotesActivity notes = Robolectric.buildActivity(ReleaseNotesActivity.class, RateAppTest.started(app, ReleaseNotesActivity.class)).setup().get();
        assertEquals("file:///android_asset/releasenotes/releasenotes.html", shadowOf(notes.getWebView()).getLastLoadedUrl());
        // The checkbox is left ticked, yet after done the helper reports disabled, so the notes
        // appear once whatever the checkbox says.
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
}
