package cat.joanpujol.eltemps.android.base.activity;

/**
 * Shows the release notes page after an upgrade. Its "do not show again" box starts checked, so
 * pressing done clears the show_release_notes flag that VersionMigrator sets on each upgrade and
 * the notes are shown once per version.
 */
public class ReleaseNotesActivity extends WebViewDisplayActivity {

    public ReleaseNotesActivity() {
        super("file:///android_asset/releasenotes/releasenotes.html", "show_release_notes", "releaseNotes");
        setCheckedState(Boolean.TRUE);
    }
}
