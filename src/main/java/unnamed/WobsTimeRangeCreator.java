/*
 * Parcels the wobs l type as ids 1 to 3: an int followed by two longs. writeTimeRange fills the
 * block between beginObject and endObject. readTimeRange reads headers until the end position and
 * passes the values to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WobsTimeRangeCreator implements Parcelable.Creator {
    public static void writeTimeRange(com.google.android.gms.wallet.wobs.l range, Parcel dest) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, range.a());
        // The two longs must be read back with readLong, as readTimeRange does.
        ParcelWriter.writeLong(dest, 2, range.a);
        ParcelWriter.writeLong(dest, 3, range.b);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.l readTimeRange(Parcel reader) {
        long endDate = 0;
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        long startDate = 0;
        // A missing id leaves 0; for example, a parcel with only id 2 gives an endDate of 0.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    startDate = ParcelReader.readLong(reader, param);
                    break;
                case 3:
                    endDate = ParcelReader.readLong(reader, param);
                    break;
                default:
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // An overrun past the end position throws instead of returning a time range.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.l(versionCode, startDate, endDate);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.l[] newTimeRangeArray(int size) {
        return new com.google.android.gms.wallet.wobs.l[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readTimeRange(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newTimeRangeArray(size);
    }
}
