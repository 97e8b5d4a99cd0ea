/*
 * Reads and writes a DeleteCustomPropertyRequest through a Parcel: field 1 is an int, field 2 a
 * DriveId and field 3 a CustomPropertyKey, with each nested object decoded by its own CREATOR.
 * writeToParcel records an object header first so readFromParcel can bound its field loop. The
 * loop assigns values by id and then builds the request from them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.DeleteCustomPropertyRequest;
import com.google.android.gms.drive.metadata.CustomPropertyKey;

public final class DeleteCustomPropertyRequestCreator
        implements Parcelable.Creator {
    public static void writeToParcel(DeleteCustomPropertyRequest deleteCustomPropertyRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, deleteCustomPropertyRequest.a);
        ParcelWriter.writeParcelable(parcel, 2, deleteCustomPropertyRequest.b, i, false);
        // Field 3 nests a CustomPropertyKey, which the read side decodes through
        // CustomPropertyKey.CREATOR.
        ParcelWriter.writeParcelable(parcel, 3, deleteCustomPropertyRequest.c, i, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static DeleteCustomPropertyRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        CustomPropertyKey customPropertyKey = null;
        DriveId driveId = null;
        // Defaults used when ids are missing: 0 here and null for both references.
        int i = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    driveId = ParcelReader.readParcelable(parcel, readHeader, DriveId.CREATOR);
                    break;
                case 3:
                    customPropertyKey = ParcelReader.readParcelable(parcel, readHeader, CustomPropertyKey.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Example: with the end at 64, a position of 64 after the loop builds the request, while
        // 68 throws with end=64 in the message.
        if (parcel.dataPosition() == readObjectEnd) {
            return new DeleteCustomPropertyRequest(i, driveId, customPropertyKey);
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

    private static DeleteCustomPropertyRequest[] createArray(int size) {
        return new DeleteCustomPropertyRequest[size];
    }
}
