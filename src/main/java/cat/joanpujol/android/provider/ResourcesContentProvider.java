package cat.joanpujol.android.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;

import roboguice.util.Ln;

/**
 * Serves the application's drawable resources, by resource id, as content URIs, so that other
 * processes (the home screen showing a widget's RemoteViews, for example) can load them. The
 * application declares a subclass in its manifest; its authority is the one
 * {@link #getResourceUri(int)} builds on.
 */
public class ResourcesContentProvider extends ContentProvider {

    /**
     * Authority of the declared provider, known once Android has attached it (at process start).
     */
    private static String authority;

    public static Uri getResourceUri(int resId) {
        return Uri.parse("content://" + authority + "/" + resId);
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
        try {
            return getContext().getResources().openRawResourceFd(Integer.parseInt(uri.getLastPathSegment()));
        } catch (NumberFormatException e) {
            throw new FileNotFoundException(uri.toString());
        } catch (Resources.NotFoundException e) {
            Ln.w(e, "Resource %s not found", uri);
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Resources are read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Resources are read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Resources are read only");
    }
}
