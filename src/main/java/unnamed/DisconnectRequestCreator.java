/*
 * Parcels a DisconnectRequest that holds a single int, written as field 1, and rebuilds it by
 * reading field headers until the object end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.DisconnectRequest;

public final class DisconnectRequestCreator
        implements Parcelable.Creator {
    public static void writeToParcel(DisconnectRequest disconnectRequest, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, disconnectRequest.a);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static DisconnectRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        int i = 0;
        // Repeated field 1 entries overwrite i, so the last one wins. An empty object leaves i at
        // 0.
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Ids other than 1 are skipped and do not change the result.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Returns only when the reads stopped right at the end; overshooting throws
        // ParcelReadException.
        if (parcel.dataPosition() == readObjectEnd) {
            return new DisconnectRequest(i);
        }
        throw new ParcelReadException("Overread allowed size end=" + readObjectEnd, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    /**
     * A typed array, so array creation yields DisconnectRequest elements even though newArray is
     * declared to return Object[].
     */
    private static DisconnectRequest[] createArray(int size) {
        return new DisconnectRequest[size];
    }
}
