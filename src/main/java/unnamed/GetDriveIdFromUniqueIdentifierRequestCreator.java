/*
 * Converts a GetDriveIdFromUniqueIdentifierRequest to and from a Parcel with three fields: an int
 * at 1, a string at 2 and a boolean at 3. writeToParcel writes them in id order inside an object
 * header. readFromParcel accepts them in any order and skips ids it has no case for. It then
 * passes the three values to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.GetDriveIdFromUniqueIdentifierRequest;

public final class GetDriveIdFromUniqueIdentifierRequestCreator
        implements Parcelable.Creator {
    /**
     * There is no flags parameter because none of the fields is a nested parcelable; only the int,
     * string and boolean writers are used.
     */
    public static void writeToParcel(GetDriveIdFromUniqueIdentifierRequest getDriveIdFromUniqueIdentifierRequest, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getDriveIdFromUniqueIdentifierRequest.a);
        ParcelWriter.writeString(parcel, 2, getDriveIdFromUniqueIdentifierRequest.b, false);
        ParcelWriter.writeBoolean(parcel, 3, getDriveIdFromUniqueIdentifierRequest.c);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static GetDriveIdFromUniqueIdentifierRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        // If their fields are absent, these locals keep their defaults when the request is built:
        // null for the string, false for the boolean and 0 for the int.
        String str = null;
        boolean flag = false;
        int i = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Any overshoot of readObjectEnd is reported by throwing ParcelReadException.
        if (parcel.dataPosition() == readObjectEnd) {
            return new GetDriveIdFromUniqueIdentifierRequest(i, str, flag);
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

    private static GetDriveIdFromUniqueIdentifierRequest[] createArray(int size) {
        return new GetDriveIdFromUniqueIdentifierRequest[size];
    }
}
