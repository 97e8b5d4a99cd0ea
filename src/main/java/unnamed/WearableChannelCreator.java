/*
 * Parcels the z type as three numbered fields: two ints, then one nested parcelable. The writer
 * brackets the fields with beginObject and endObject, and the reader loops over headers until that
 * block ends, choosing a destination by field id. Ids 1 to 3 must match between writeChannel and
 * readChannel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WearableChannelCreator implements Parcelable.Creator {
    public static void writeChannel(com.google.android.gms.wearable.internal.z channel, Parcel dest, int flags) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, channel.a);
        ParcelWriter.writeInt(dest, 2, channel.b);
        // Field 3 is read back with ai.CREATOR, so the nested object's type must stay in step with
        // the reader.
        ParcelWriter.writeParcelable(dest, 3, channel.c, flags, false);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wearable.internal.z readChannel(Parcel reader) {
        // If an id is absent, statusCode and versionCode stay 0 and roomInfo stays null.
        int statusCode = 0;
        int size = ParcelReader.readObjectEnd(reader);
        com.google.android.gms.wearable.internal.ai roomInfo = null;
        int versionCode = 0;
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    statusCode = ParcelReader.readInt(reader, param);
                    break;
                case 3:
                    roomInfo = ParcelReader.readParcelable(reader, param, com.google.android.gms.wearable.internal.ai.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets parcels with extra fields still be read.
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Only an exact stop at the end position builds the object. Any overrun throws
        // ParcelReadException with that end position in its message.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wearable.internal.z(versionCode, statusCode, roomInfo);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wearable.internal.z[] newChannelArray(int size) {
        return new com.google.android.gms.wearable.internal.z[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readChannel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newChannelArray(size);
    }
}
