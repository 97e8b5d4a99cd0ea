/*
 * Extracts every entry of zipFile into destDir, creating directories as needed. setZipFile and
 * setDestDir must be called before call(), which runs unzip(). Each entry's path is checked to
 * stay inside destDir before anything is written for it. The first failure ends the run with an
 * IOException after the archive is closed, leaving any entries already extracted in place.
 */
package unnamed;

import android.content.Context;

import com.google.inject.Inject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class UnzipTask extends ContextAsyncTask {

    private File zipFile;
    private File destDir;

    @Inject
    public UnzipTask(Context context) {
        super(context);
    }

    public final void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public final void setDestDir(File destDir) {
        this.destDir = destDir;
    }

    @Override
    public final Object call()
            throws IOException {
        return unzip();
    }

    private Void unzip()
            throws IOException {
        Logger.info("Start unzipping files to " + destDir.getAbsolutePath());

        // The ZipFile is closed in finally, so an entry that fails to extract still releases the
        // archive.
        ZipFile zip = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                extractEntry(zip, entry, destDir.getAbsolutePath());
            }
        } finally {
            zip.close();
        }

        return null;
    }

    private static void extractEntry(ZipFile zip, ZipEntry entry, String outputPath)
            throws IOException {
        // Reject entries whose path would end up outside the output directory
        String rootPath = new File(outputPath).getCanonicalPath();
        // Canonical paths resolve ".." and symbolic links; for example, with root /out the entry
        // "../x" resolves to /x and is rejected.
        String entryPath = new File(outputPath, entry.getName()).getCanonicalPath();
        // Appending the separator stops a sibling such as /outside from passing as inside /out.
        if (!entryPath.equals(rootPath) && !entryPath.startsWith(rootPath + File.separator)) {
            throw new IOException("Zip entry outside of target dir: " + entry.getName());
        }

        if (entry.isDirectory()) {
            makeDirectory(new File(outputPath, entry.getName()));
        } else {
            File out = new File(outputPath, entry.getName());

            // A file entry may come without an earlier entry for its directory, so the parent is
            // created here.
            if (!out.getParentFile().exists()) {
                makeDirectory(out.getParentFile());
            }

            Logger.debug("Extracting: " + entry);

            BufferedInputStream in = new BufferedInputStream(zip.getInputStream(entry));
            // An existing file with the same name is overwritten.
            BufferedOutputStream bufOut = new BufferedOutputStream(new FileOutputStream(out));
            try {
                IoUtils.copy(in, bufOut);
            } finally {
                // Closing the buffered output flushes its last bytes to the file.
                bufOut.close();
                in.close();
            }
        }
    }

    private static void makeDirectory(File dir)
            throws IOException {
        if (!dir.exists()) {
            Logger.debug("Creating dir " + dir.getName());
            // mkdirs also creates missing parents; a false result means the directory could not be
            // made and becomes an IOException.
            if (!dir.mkdirs()) {
                throw new IOException("Can not create dir " + dir);
            }
        }
    }
}
