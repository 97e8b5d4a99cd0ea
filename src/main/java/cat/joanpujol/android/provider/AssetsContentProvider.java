package cat.joanpujol.android.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

import roboguice.util.Ln;

/**
 * Serves the files of the application's assets as content URIs, so that other processes (the
 * home screen showing a widget's RemoteViews, for example) can load them. The application declares
 * a subclass in its manifest; its authority is the one {@link #getAssetUri(String)} builds on.
 */
public class AssetsContentProvider extends ContentProvider {

    /**
     * Authority of the declared provider, known once Android has attached it (at process start).
     */
    private static String authority;

    /**
     * @param path path of the file inside the assets, such as "themes/name/icon.png"
     */
    public static Uri getAssetUri(String path) {
        return Uri.parse("content://" + authority + "/" + path);
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        authority = info.authority;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath().substring(1);
        try {
            return getContext().getAssets().openFd(path);
        } catch (IOException e) {
            Ln.w(e, "Asset %s not found", path);
            throw new FileNotFoundException(path);
        }
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPath().endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Assets are read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Assets are read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Assets are read only");
    }
}
