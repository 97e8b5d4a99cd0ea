/*
 * Converts Operator to and from a parcel record with a string under id 1 and an int under id 1000.
 * writeToParcel writes field k under 1000 and j under 1. readFromParcel gathers both into the
 * two-argument constructor, leaving null and 0 for any field that is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.Operator;

public final class OperatorCreator implements Parcelable.Creator {

    private static Operator readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Unrecognized ids go to skipUnknownField so the loop can keep reading, and a repeated
            // id simply overwrites the earlier value.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // The constructor takes the int first and the string second, which is the reverse of
            // their ids 1000 and 1. Keep this mapping when adding fields.
            return new Operator(versionCode, name);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(Operator operator, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, operator.k);
        ParcelWriter.writeString(parcel, 1, operator.j, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static Operator[] createArray(int size) {
        return new Operator[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
