/*
 * Converts a CloseContentsAndUpdateMetadataRequest to and from a Parcel using six numbered fields:
 * an int, three nested parcelables, a boolean and a string. The writer's field numbers and the
 * reader's switch cases describe one layout, so on both sides 2 must stay DriveId, 3
 * MetadataBundle and 4 Contents. The constructor receives the values in that same order. Android
 * reaches readFromParcel through createFromParcel, while writeToParcel is static and takes the
 * request as an argument.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.CloseContentsAndUpdateMetadataRequest;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class CloseContentsAndUpdateMetadataRequestCreator
        implements Parcelable.Creator {
    /**
     * The flags argument i is passed unchanged to every nested parcelable write, so each child
     * sees the same flags the outer call received.
     */
    public static void writeToParcel(CloseContentsAndUpdateMetadataRequest closeContentsAndUpdateMetadataRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, closeContentsAndUpdateMetadataRequest.a);
        ParcelWriter.writeParcelable(parcel, 2, closeContentsAndUpdateMetadataRequest.b, i, false);
        ParcelWriter.writeParcelable(parcel, 3, closeContentsAndUpdateMetadataRequest.c, i, false);
        ParcelWriter.writeParcelable(parcel, 4, closeContentsAndUpdateMetadataRequest.d, i, false);
        ParcelWriter.writeBoolean(parcel, 5, closeContentsAndUpdateMetadataRequest.e);
        ParcelWriter.writeString(parcel, 6, closeContentsAndUpdateMetadataRequest.f, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Defaults stand in for absent fields: null for references, 0 for the int and false for the
     * boolean. They reach the constructor as they are.
     */
    private static CloseContentsAndUpdateMetadataRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        String str = null;
        Contents contents = null;
        MetadataBundle metadataBundle = null;
        DriveId driveId = null;
        int i = 0;
        boolean flag = false;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    // Each nested read uses the CREATOR of the type written under that id, and the
                    // pairing has to hold for every id. Reading id 2 with another type's CREATOR
                    // would decode those bytes as the wrong type.
                    driveId = ParcelReader.readParcelable(parcel, readHeader, DriveId.CREATOR);
                    break;
                case 3:
                    metadataBundle = ParcelReader.readParcelable(parcel, readHeader, MetadataBundle.CREATOR);
                    break;
                case 4:
                    contents = ParcelReader.readParcelable(parcel, readHeader, Contents.CREATOR);
                    break;
                case 5:
                    flag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                // Ids without a case are passed over instead of failing, so a parcel that carries
                // extra fields still decodes.
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // A position beyond readObjectEnd means a field read ran past the object's bounds, and
        // this is reported by throwing ParcelReadException.
        if (parcel.dataPosition() == readObjectEnd) {
            return new CloseContentsAndUpdateMetadataRequest(i, driveId, metadataBundle, contents, flag, str);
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

    private static CloseContentsAndUpdateMetadataRequest[] createArray(int size) {
        return new CloseContentsAndUpdateMetadataRequest[size];
    }
}
