/*
 * Moves a CreateFolderRequest across a Parcel as three fields: an int at 1, a DriveId at 2 and a
 * MetadataBundle at 3. writeToParcel wraps them in an object header so readFromParcel knows where
 * the object stops. readFromParcel fills locals by id and then builds the request in that same
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.CreateFolderRequest;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class CreateFolderRequestCreator
        implements Parcelable.Creator {
    /**
     * The flags value i is forwarded to both nested parcelable writes.
     */
    public static void writeToParcel(CreateFolderRequest createFolderRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, createFolderRequest.a);
        ParcelWriter.writeParcelable(parcel, 2, createFolderRequest.b, i, false);
        ParcelWriter.writeParcelable(parcel, 3, createFolderRequest.c, i, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static CreateFolderRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        MetadataBundle metadataBundle = null;
        DriveId driveId = null;
        int i = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            // Unlisted ids go to the default branch and are skipped. A missing id 2 or 3 leaves
            // null for the constructor.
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
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Decoding succeeds only when the position sits exactly on the object end; a position
        // beyond it throws.
        if (parcel.dataPosition() == readObjectEnd) {
            return new CreateFolderRequest(i, driveId, metadataBundle);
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

    private static CreateFolderRequest[] createArray(int size) {
        return new CreateFolderRequest[size];
    }
}
