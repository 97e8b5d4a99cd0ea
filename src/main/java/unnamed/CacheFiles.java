package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the cache and log files.
 */
public final class CacheFiles {

	private CacheFiles() {
	}

	/**
	 * Copies source over dest, replacing what dest held.
	 */
	public static void copyFile(File source, File dest) throws IOException {
		InputStream in = new FileInputStream(source);
		try {
			OutputStream out = new FileOutputStream(dest);
			try {
				IoUtils.copy(in, out);
			} finally {
				out.close();
			}
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	/**
	 * @throws IOException when the file exists and can't be deleted
	 */
	public static void deleteFile(File file) throws IOException {
		if (!file.delete() && file.exists()) {
			throw new IOException("Can't delete file " + file);
		}
	}

	/**
	 * True when the file was last modified before the given time (milliseconds since the epoch).
	 */
	public static boolean isOlderThan(File file, long cutoffMillis) {
		return file.lastModified() < cutoffMillis;
	}
}
