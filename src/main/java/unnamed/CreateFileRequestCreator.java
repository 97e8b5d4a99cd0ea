/*
 * Parcels a CreateFileRequest as seven numbered fields: an int, a DriveId, a MetadataBundle,
 * Contents, a boxed Integer, a boolean and a string. writeToParcel writes them in id order between
 * beginObjectHeader and finishObjectHeader. readFromParcel accepts them in any order and matches
 * them by id. The decoded values go to the constructor in id order, so adding a field means adding
 * a write call, a switch case and a constructor argument together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.CreateFileRequest;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class CreateFileRequestCreator implements Parcelable.Creator {
    /**
     * i is the flags value passed to each nested writeParcelable. It is not written as a field
     * itself.
     */
    public static void writeToParcel(CreateFileRequest createFileRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, createFileRequest.a);
        ParcelWriter.writeParcelable(parcel, 2, createFileRequest.b, i, false);
        ParcelWriter.writeParcelable(parcel, 3, createFileRequest.c, i, false);
        ParcelWriter.writeParcelable(parcel, 4, createFileRequest.d, i, false);
        // Written with the object variant and read back with readIntegerObject, so num stays null
        // whenever field 5 is absent.
        ParcelWriter.writeIntegerObject(parcel, 5, createFileRequest.e);
        ParcelWriter.writeBoolean(parcel, 6, createFileRequest.f);
        ParcelWriter.writeString(parcel, 7, createFileRequest.g, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static CreateFileRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        DriveId driveId = null;
        MetadataBundle metadataBundle = null;
        Contents contents = null;
        Integer num = null;
        int i = 0;
        boolean flag = false;
        String str = null;
        // Each pass reads one header and one value. The loop can only reach readObjectEnd if every
        // read, including skips, moves the position forward.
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
                    metadataBundle = ParcelReader.readParcelable(parcel, readHeader, MetadataBundle.CREATOR);
                    break;
                case 4:
                    contents = ParcelReader.readParcelable(parcel, readHeader, Contents.CREATOR);
                    break;
                case 5:
                    num = ParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 6:
                    flag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 7:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // An exact match with readObjectEnd is the only way to succeed. Landing past it throws
        // ParcelReadException, which names the end.
        if (parcel.dataPosition() == readObjectEnd) {
            return new CreateFileRequest(i, driveId, metadataBundle, contents, num, flag, str);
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

    private static CreateFileRequest[] createArray(int size) {
        return new CreateFileRequest[size];
    }
}
