/*
 * Builds app-specific cache and files directory paths under the external storage root, and creates
 * temporary zip files in that cache directory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class ExternalStorage {

    public static File getCacheDir(Context context) {
        File externalStorage = Environment.getExternalStorageDirectory();
        if (externalStorage != null) {
            // The path is root/Android/data/<package name>/cache/; the File is only built, not
            // created on disk.
            return new File(externalStorage, "Android/data/" + context.getPackageName() + "/cache/");
        } else {
            return null;
        }
    }

    public static File getFilesDir(Context context) {
        File externalStorage = Environment.getExternalStorageDirectory();
        if (externalStorage != null) {
            return new File(externalStorage, "Android/data/" + context.getPackageName() + "/files/");
        } else {
            return null;
        }
    }

    public static File createTempZipFile(Context context) throws IOException {
        File cacheDir = ExternalStorage.getCacheDir(context);
        if (cacheDir != null) {
            // The mkdirs result is ignored: if the directory cannot be made, createTempFile below
            // is what fails, with an IOException.
            cacheDir.mkdirs();
            // The name is "theme" plus a generated suffix and ".zip"; nothing here deletes the
            // file later.
            return File.createTempFile("theme", ".zip", cacheDir);
        } else {
            throw new IOException("Can't get external storage directory to write temporal file");
        }
    }
}
