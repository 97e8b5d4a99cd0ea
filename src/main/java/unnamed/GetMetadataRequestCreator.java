/*
 * Parcels a GetMetadataRequest as an int at field 1 and a DriveId at field 2, wrapped in an object
 * header. It rebuilds the request by reading fields by id until the object end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.GetMetadataRequest;

public final class GetMetadataRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(GetMetadataRequest getMetadataRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getMetadataRequest.a);
        // The flags value i is passed into the nested DriveId write.
        ParcelWriter.writeParcelable(parcel, 2, getMetadataRequest.b, i, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static GetMetadataRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        DriveId driveId = null;
        int i = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    // Decoded with DriveId.CREATOR, which must match the type writeToParcel stored
                    // under field 2.
                    driveId = ParcelReader.readParcelable(parcel, readHeader, DriveId.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Example: with the end at 48, a position of 48 returns the request, while 52 throws
        // naming end=48.
        if (parcel.dataPosition() == readObjectEnd) {
            return new GetMetadataRequest(i, driveId);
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
     * Returns a GetMetadataRequest array of the given size, with every slot null until the caller
     * fills it.
     */
    private static GetMetadataRequest[] createArray(int size) {
        return new GetMetadataRequest[size];
    }
}
