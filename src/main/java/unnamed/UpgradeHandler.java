package unnamed;

import com.google.inject.Inject;

import java.io.File;

import roboguice.util.Ln;

/**
 * Drops the temporary cache that an earlier version of the application wrote.
 */
public class UpgradeHandler {

    @Inject @CacheDir private File cacheDir;
    @Inject @InjectMarkerAlt private Integer internalVersion;

    /**
     * Called on every start with the version that ran before, or null on the first run. Cached
     * objects written by another version may not read back, so they are deleted.
     */
    public void handlePreviousVersion(Integer previousVersion) {
        if (previousVersion != null && !previousVersion.equals(internalVersion)) {
            Ln.i("Deleting temporary cache of version %d", previousVersion);
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    delete(file);
                }
            }
        }
    }

    private void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        if (!file.delete()) {
            Ln.w("Can't delete cache file %s", file);
        }
    }
}
