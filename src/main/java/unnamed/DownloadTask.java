/*
 * Downloads the resource at url into destFile using the injected HttpClient, and reports the
 * percent complete as it copies. setUrl and setDestFile must be called before call(), which runs
 * download(). Failures to fetch or read the stream are rethrown as DataException, and failures to
 * open or write the file are rethrown as ResolutionException; each carries a message from the
 * context's string resources. Percentages go to publishProgress, and onProgress pushes a position
 * to the ProgressDialog that the optional DialogHost returns for progressId.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.inject.Inject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import cat.joanpujol.eltemps.android.base.StringIds;

public final class DownloadTask extends ContextAsyncTask {

    @Inject
    private Context context;
    @Inject
    private HttpClient httpClient;
    /**
     * Optional; when it is null, onProgress updates no dialog.
     */
    private DialogHost progressListener;
    private int progressId;
    private URL url;
    private File destFile;

    @Inject
    public DownloadTask(Context context) {
        super(context);
    }

    public final void setUrl(URL url) {
        this.url = url;
    }

    public final void setDestFile(File destFile) {
        this.destFile = destFile;
    }

    public final void setProgressListener(DialogHost progressDialog) {
        progressListener = progressDialog;
    }

    public final void setProgressId(int progressId) {
        this.progressId = progressId;
    }

    @Override
    public final Object call()
            throws IOException {
        return download();
    }

    private Void download()
            throws IOException {
        // Zero or negative when the entity reports no length, which turns off percent reporting
        // below.
        long contentLength;
        InputStream inputStream;
        long written;
        inputStream = null;
        written = 0;
        HttpEntity httpEntity;
        // This block covers only the request and the opening of the response stream, so their
        // IOExceptions become DataException before destFile is touched.
        try {
            HttpGet get = new HttpGet(url.toString());
            httpEntity = httpClient.execute(get).getEntity();
            contentLength = httpEntity.getContentLength();
            inputStream = httpEntity.getContent();
        } catch (IOException e) {
            throw new DataException(context.getResources().getString(StringIds.downloadError), e);
        }
        FileOutputStream outputStream = null;
        try {
            try {
                // Opening destFile creates it or truncates an existing file, so a failed download
                // can leave a partial file behind.
                outputStream = new FileOutputStream(destFile);
            } catch (IOException e) {
                throw new ResolutionException(context.getString(StringIds.fileWriteError), e);
            }
            byte[] buffer = new byte[1024];
            do {
                int count = readChunk(inputStream, buffer);
                // read returns -1 at end of stream; a count of zero also ends the copy.
                if (count <= 0)
                    break;
                try {
                    outputStream.write(buffer, 0, count);
                } catch (IOException e) {
                    throw new ResolutionException(context.getString(StringIds.fileWriteError), e);
                }
                written = written + (long) count;
                if (contentLength > 0) {
                    // written is a long and is multiplied before the division, so large files
                    // neither overflow int nor round down to 0; for example, 1024 of 2048 bytes
                    // gives 50.
                    publishProgress((int) ((written * 100L) / contentLength));
                }
            } while (true);
            // Closing here lets a failure to flush the file surface as a DataException through the
            // catch below, rather than being lost in the quiet close in finally.
            outputStream.close();
        } catch (IOException e) {
            throw new DataException(context.getResources().getString(StringIds.downloadError), e);
        } finally {
            // Runs on every exit path, so both streams are released even after a wrapped
            // exception.
            if (inputStream != null) {
                IoUtils.closeQuietly(inputStream);
            }
            IoUtils.closeQuietly(outputStream);
        }
        return null;
    }

    private int readChunk(InputStream in, byte[] buffer)
            throws DataException {
        try {
            // Reads at most buffer.length bytes, 1024 here; the count may be smaller, which is why
            // only count bytes are written.
            return in.read(buffer);
        } catch (IOException e) {
            throw new DataException(context.getResources().getString(StringIds.downloadError), e);
        }
    }

    @Override
    protected final void onProgress(int position) {
        super.onProgress(position);
        if (progressListener != null) {
            // The result of createDialog is cast to ProgressDialog, so the dialog registered under
            // progressId must be one; a null result is skipped.
            ProgressDialog progressDialog = (ProgressDialog) progressListener.createDialog(progressId);
            if (progressDialog != null) {
                progressDialog.setProgress(position);
            }
        }
    }

}
