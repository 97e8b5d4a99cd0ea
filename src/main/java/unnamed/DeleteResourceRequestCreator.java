/*
 * Encodes a DeleteResourceRequest as an int at field 1 and a DriveId at field 2 inside a Parcel
 * object header. It decodes the request by walking field headers up to the recorded end. Extra ids
 * are skipped, missing ones leave 0 or null, and the two values then go to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.DeleteResourceRequest;

public final class DeleteResourceRequestCreator
        implements Parcelable.Creator {
    public static void writeToParcel(DeleteResourceRequest deleteResourceRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, deleteResourceRequest.a);
        // The nested DriveId write receives the caller's flags i unchanged.
        ParcelWriter.writeParcelable(parcel, 2, deleteResourceRequest.b, i, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static DeleteResourceRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        DriveId driveId = null;
        int i = 0;
        // The position is compared with the end on each pass, so an object with no fields returns
        // a request built from 0 and null.
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    driveId = ParcelReader.readParcelable(parcel, readHeader, DriveId.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Success needs the position to stop exactly at the end. Stopping past it means an overrun
        // and throws.
        if (parcel.dataPosition() == readObjectEnd) {
            return new DeleteResourceRequest(i, driveId);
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

    private static DeleteResourceRequest[] createArray(int size) {
        return new DeleteResourceRequest[size];
    }
}
