/*
 * Stores cache entries as files named by their id under a cache directory, either as raw bytes or
 * text, or as objects whose encoding is left to the serializer, which is given this cache to read
 * and write through. Every public method is synchronized on the instance and looks up the
 * directory again through getCacheDir, so if the primary directory stops being usable, later calls
 * go to the secondary one when it exists. Reads throw FileNotFoundException for a missing id,
 * while lastModified, exists and isFresh report absence as 0 or false.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

import com.google.inject.Inject;

import roboguice.util.Ln;

public class FileCache {
    private File primaryDir;
    private File secondaryDir;
    private ObjectSerializer serializer;

    @Inject
    public FileCache(@CacheDir File cacheDir, DefaultObjectSerializer serializer) {
        this.primaryDir = cacheDir;
        // Created right away so the first write finds the directory; the boolean result of mkdirs
        // is not checked here.
        primaryDir.mkdirs();
        this.serializer = serializer;
    }

    public FileCache(File primaryDir, File secondaryDir, DefaultObjectSerializer serializer) {
        // secondaryDir stays null while the delegated constructor runs and is set afterwards; a
        // null secondary means there is no fallback.
        this(primaryDir, serializer);
        this.secondaryDir = secondaryDir;
        if(this.secondaryDir != null)
        	this.secondaryDir.mkdirs();
    }

    public final synchronized void writeBytes(String id, byte[] data) throws IOException {
        final File dataFile = new File(getCacheDir(), id);
        dataFile.getParentFile().mkdirs(); // Allow for structured id "foo/bar/xyz"
        final FileOutputStream out = new FileOutputStream(dataFile);
        try {
            // A null array writes nothing, but the file has already been opened, so the entry is
            // left empty and any earlier content is gone.
            IoUtils.write(data, out);
        }
        finally {
            IoUtils.closeQuietly(out);
        }
        Ln.d("Stored byte data to key %s", id);
    }

    public final synchronized void writeString(String id, String data) throws IOException {
        final File dataFile = new File(getCacheDir(), id);
        dataFile.getParentFile().mkdirs(); // Allow for structured id "foo/bar/xyz"
        final FileWriter out = new FileWriter(dataFile);
        try {
            IoUtils.write(data, out);
        }
        finally {
            IoUtils.closeQuietly(out);
        }
    }

    public final synchronized long lastModified(String id) {
        final File dataFile = new File(getCacheDir(), id);
        if (dataFile.exists()) {
            return dataFile.lastModified();
        }
        else {
            // 0 stands for a missing entry.
            return 0;
        }
    }

    public final synchronized void writeObject(String id, Object data) throws IOException {
        // If the serializer calls back into this cache on the same thread, the lock is reentrant
        // and the nested call goes ahead.
        serializer.write(data, id, this);
    }

    public final synchronized <T> T readObject(String id, Type type) throws IOException, ResolutionException {
        return serializer.read(type, id, this);
    }

    public final synchronized void delete(String id) {
    	final File dataFile = new File(getCacheDir(), id);
        if (dataFile.exists() && !dataFile.delete()) {
            Ln.w("Error deleting cache resource with id %s", id);
        }
    }

    public final synchronized String readString(String id) throws IOException {
    	final File dir = getCacheDir();
    	final File dataFile = new File(dir, id);
        if (!dataFile.exists()) {
            throw new FileNotFoundException("No entry found with id " + id);
        }
        final FileReader in = new FileReader(new File(dir, id));
        try {
            return IoUtils.toText(in);
        }
        finally {
            IoUtils.closeQuietly(in);
        }
    }

    public final synchronized byte[] readBytes(String id) throws IOException {
    	final File dir = getCacheDir();
    	final File dataFile = new File(dir, id);
        if (!dataFile.exists()) {
            throw new FileNotFoundException("No entry found with id " + id);
        }
        final FileInputStream in = new FileInputStream(new File(dir, id));
        try {
            return IoUtils.toByteArray(in);
        }
        finally {
            IoUtils.closeQuietly(in);
        }
    }

    public final synchronized boolean exists(String id) {
        final File dataFile = new File(getCacheDir(), id);
        return dataFile.exists() && dataFile.canRead();
    }

    public final synchronized boolean isFresh(String id, long freshnessMillis) {
        final File dataFile = new File(getCacheDir(), id);
        // Example: freshnessMillis 60000 at time 1000000 gives limit 940000, so a readable
        // non-empty file modified at 950000 is fresh and one modified at 930000 is not; an empty
        // file is never fresh.
        long limit = System.currentTimeMillis() - freshnessMillis;
        return dataFile.exists() &&
                dataFile.canRead() &&
                dataFile.lastModified() >= limit &&
                dataFile.length() > 0;
    }
    
    // Falls back to the secondary directory when the primary one is not usable
    private File getCacheDir() {
    	// Checked again on each call; with no secondary directory the primary is returned even
    	// when unusable, and the file operation that follows fails there.
    	if(secondaryDir != null && (!primaryDir.exists() || !primaryDir.canWrite() || !primaryDir.canRead())) {
    		Ln.e("Using secondary dir");
    		return secondaryDir;
    	} else {
    		return primaryDir;
    	}
    }
}
