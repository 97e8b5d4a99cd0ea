/*
 * Encodes a CreateFileIntentSenderRequest as six Parcel fields and decodes it again: two ints, a
 * MetadataBundle, a string, a DriveId and a boxed Integer. writeToParcel fixes the layout by field
 * number, and readFromParcel's switch must map each number to the same type. The constructor then
 * takes the values in field order, 1 through 6. A field missing from the parcel reaches the
 * constructor as 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.CreateFileIntentSenderRequest;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class CreateFileIntentSenderRequestCreator
        implements Parcelable.Creator {
    public static void writeToParcel(CreateFileIntentSenderRequest createFileIntentSenderRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, createFileIntentSenderRequest.a);
        ParcelWriter.writeParcelable(parcel, 2, createFileIntentSenderRequest.b, i, false);
        // Field 3 is a second plain int, read into j. Since fields 1 and 3 share the same type,
        // only their field numbers keep j apart from i.
        ParcelWriter.writeInt(parcel, 3, createFileIntentSenderRequest.c);
        ParcelWriter.writeString(parcel, 4, createFileIntentSenderRequest.d, false);
        ParcelWriter.writeParcelable(parcel, 5, createFileIntentSenderRequest.e, i, false);
        ParcelWriter.writeIntegerObject(parcel, 6, createFileIntentSenderRequest.f);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static CreateFileIntentSenderRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        // Stays null unless field 6 is read, which tells an absent value apart from 0; j and i
        // cannot do that.
        Integer num = null;
        MetadataBundle metadataBundle = null;
        DriveId driveId = null;
        int j = 0;
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    metadataBundle = ParcelReader.readParcelable(parcel, readHeader, MetadataBundle.CREATOR);
                    break;
                case 3:
                    j = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    driveId = ParcelReader.readParcelable(parcel, readHeader, DriveId.CREATOR);
                    break;
                // Boxed read for field 6, mirroring writeIntegerObject in writeToParcel.
                case 6:
                    num = ParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Example: with the end at 120, a final read that leaves the position at 120 builds the
        // request, while 124 means an overshoot and throws.
        if (parcel.dataPosition() == readObjectEnd) {
            return new CreateFileIntentSenderRequest(i, metadataBundle, j, str, driveId, num);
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

    private static CreateFileIntentSenderRequest[] createArray(int size) {
        return new CreateFileIntentSenderRequest[size];
    }
}
