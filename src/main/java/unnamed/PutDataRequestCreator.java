/*
 * Moves PutDataRequest objects into and out of a Parcel as numbered fields. The write method puts
 * ids 1, 2, 4 and 5 between beginObject and endObject. The read method dispatches each header by
 * id until the recorded end position and then calls the constructor once with every collected
 * value.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.PutDataRequest;

public final class PutDataRequestCreator implements Parcelable.Creator {
    public static void writePutDataRequest(PutDataRequest request, Parcel dest, int flags) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, request.a);
        ParcelWriter.writeParcelable(dest, 2, request.a(), flags, false);
        // Id 3 is never written or read here, so a field 3 from another writer goes to skipField.
        ParcelWriter.writeBundle(dest, 4, request.c());
        ParcelWriter.writeByteArray(dest, 5, request.b());
        ParcelWriter.endObject(dest, size);
    }

    private static PutDataRequest readPutDataRequest(Parcel reader) {
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        Bundle assets = null;
        Uri uri = null;
        byte[] data = null;
        // An absent id keeps its default; for example, a parcel without id 4 yields null assets.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    uri = ParcelReader.readParcelable(reader, param, Uri.CREATOR);
                    break;
                case 4:
                    assets = ParcelReader.readBundle(reader, param);
                    break;
                case 5:
                    data = ParcelReader.readByteArray(reader, param);
                    break;
                default:
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Passing the end position means a field read ran past the object, so this throws instead
        // of building a request.
        if (reader.dataPosition() == size) {
            return new PutDataRequest(versionCode, uri, assets, data);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    /**
     * Gives Android a typed array to fill when it reads arrays of these requests.
     */
    private static PutDataRequest[] newPutDataRequestArray(int size) {
        return new PutDataRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readPutDataRequest(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newPutDataRequestArray(size);
    }
}
