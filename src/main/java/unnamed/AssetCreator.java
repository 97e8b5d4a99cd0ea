/*
 * Moves Asset objects into and out of a Parcel as one block of numbered fields. writeAsset wraps
 * five field writes in beginObject and endObject. readAsset reads field headers until the block's
 * end and picks the target by field id, so the fields can come in any order. The writer's ids and
 * the reader's cases must stay paired, because the id is the only thing that decides where a value
 * lands.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.Asset;

public final class AssetCreator implements Parcelable.Creator {
    public static void writeAsset(Asset asset, Parcel dest, int flags) {
        // endObject needs the exact value that beginObject returned, so every field write must sit
        // between these two calls.
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, asset.a);
        ParcelWriter.writeByteArray(dest, 2, asset.a());
        ParcelWriter.writeString(dest, 3, asset.b(), false);
        ParcelWriter.writeParcelable(dest, 4, asset.b, flags, false);
        ParcelWriter.writeParcelable(dest, 5, asset.c, flags, false);
        ParcelWriter.endObject(dest, size);
    }

    private static Asset readAsset(Parcel reader) {
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        byte[] data = null;
        String id = null;
        ParcelFileDescriptor fileDescriptor = null;
        Uri uri = null;
        // size is used as an end position. An id that is missing keeps its default, so a parcel
        // holding only ids 1 and 3 gives null data, null descriptor and null uri.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    data = ParcelReader.readByteArray(reader, param);
                    break;
                case 3:
                    id = ParcelReader.readString(reader, param);
                    break;
                case 4:
                    fileDescriptor = ParcelReader.readParcelable(reader, param, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    uri = ParcelReader.readParcelable(reader, param, Uri.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, not rejected, so extra fields from another writer
                    // do not stop the read.
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Ending past the end position means some read overran the block, and that throws instead
        // of returning an Asset.
        if (reader.dataPosition() == size) {
            return new Asset(versionCode, data, id, fileDescriptor, uri);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static Asset[] newAssetArray(int size) {
        return new Asset[size];
    }

    /**
     * Android calls createFromParcel for single items and newArray when it needs an array to fill.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readAsset(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newAssetArray(size);
    }
}
