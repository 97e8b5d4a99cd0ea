/*
 * Serializes a CheckResourceIdsExistRequest into an Android Parcel as numbered fields and rebuilds
 * it from one. writeToParcel writes field 1 as an int and field 2 as a string list between an
 * object header and its finish. readFromParcel walks the fields until the recorded object end and
 * passes the values to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.CheckResourceIdsExistRequest;

import java.util.ArrayList;

public final class CheckResourceIdsExistRequestCreator
        implements Parcelable.Creator {
    public static void writeToParcel(CheckResourceIdsExistRequest checkResourceIdsExistRequest, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, checkResourceIdsExistRequest.a());
        ParcelWriter.writeStringList(parcel, 2, checkResourceIdsExistRequest.b(), false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Fields may arrive in any order. Id 1 fills the int, id 2 fills the list, and any other id is
     * skipped, so a missing field passes 0 or null to the constructor.
     */
    private static CheckResourceIdsExistRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        ArrayList<String> arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    arrayList = ParcelReader.readStringList(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The loop stops once the position reaches or passes the end, and only an exact landing
        // builds the object. For example, with the end at 40, a final position of 44 throws.
        if (parcel.dataPosition() == readObjectEnd) {
            return new CheckResourceIdsExistRequest(i, arrayList);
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

    private static CheckResourceIdsExistRequest[] createArray(int size) {
        return new CheckResourceIdsExistRequest[size];
    }
}
