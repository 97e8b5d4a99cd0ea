package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;

import java.io.File;
import java.io.IOException;

import roboguice.util.Ln;

/**
 * Contains methods to perform necessary tasks when a new version is first installed.
 *
 */
public class VersionMigrator {
	
	@Inject @CurrentVersionQualifier public static String currentVersion;
	@Inject @InjectMarkerAlt private static int internalVersion;
    @Inject @FilesDirQualifier private File filesDir; 
	@Inject private UpgradeHandler upgradeHandler;
	
	public final void migrate (Context context) {
		SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
		// The key is absent only before the first save, which the -1 default detects.
		boolean firstRun = prefs.getInt("current_version_internal", -1) == -1;

		// Get previous version. If never run, default to the current version
		int previousVersion = prefs.getInt("current_version_internal", internalVersion);
		
		// Check if we should run any upgrade code
		if (previousVersion != internalVersion) {			
		    Ln.v("version changed from " + previousVersion + " to " + internalVersion);
			upgrade(previousVersion, context);
		}

		// Previous version, or null on first run
		Integer versionToDeleteTempCache = firstRun ? null : previousVersion;
		// Runs on every launch, not only after a version change.
		upgradeHandler.handlePreviousVersion(versionToDeleteTempCache);
		
		// Save version info
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("current_version", currentVersion);
		// Saved after upgrade(). If a step throws anything but the caught IOException, nothing is
		// stored and the upgrade runs again on the next launch.
		prefsEditor.putInt("current_version_internal", internalVersion);
		prefsEditor.commit();
	}
	
	/**
	 * Migration method.  This specifies which tasks to run for different version upgrades.
	 */
	public void upgrade(int oldVersion, Context context) {
		// The checks are cumulative: upgrading from 19 runs every block below, in order.
		enableReleaseNotes(context);
		if (oldVersion < 20) {
			resetOfferStats(context);
		}
		
		if (oldVersion < 22) {
			enableOfferSettings(context);
		}

		// Uses <=, unlike the checks above, so version 37 itself is included.
		if (oldVersion <= 37) {
			try {
				// Remove the old town text cache file
				File towntUpdateCacheFile = new File(filesDir, "towntextcache");
				if(towntUpdateCacheFile.exists())
					CacheFiles.deleteFile(towntUpdateCacheFile);
			} catch(IOException e) {
				// A failed delete is only reported, and the migration continues.
				ErrorReporter.logError(e);
			}
		}
	}
	
	/**
	 * Sets release notes flag to show for this version
	 */
	private static void enableReleaseNotes(Context context) {
		SharedPreferences sharedPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefs = sharedPrefs.edit();
		prefs.putBoolean("show_release_notes", true);
		prefs.commit();
	}
	
	/**
	 * Resets premium offer dont offer flag
	 */
	private static void resetOfferStats(Context context) {
		SharedPreferences.Editor prefs = context.getSharedPreferences("offer_stats", Context.MODE_PRIVATE).edit();
		prefs.putBoolean("premium_offer_dont_offer", false);
		prefs.commit();
	}
	
	/**
	 * Enables the offer settings
	 */
	private static void enableOfferSettings(Context context) {
		SharedPreferences.Editor prefs = context.getSharedPreferences("show_offer_settings", Context.MODE_PRIVATE).edit();
		prefs.putBoolean("show_offer_settings", true);
		prefs.commit();
	}

	public static String getCurrentVersion() {
	    return currentVersion;
	}
	
	public static int getInternalVersion() {
	    return internalVersion;
	}
}
