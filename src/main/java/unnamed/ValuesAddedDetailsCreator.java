/*
 * Converts ValuesAddedDetails to and from a parcel record with ints under ids 1 to 4, a string
 * under id 5 and an int under id 6. writeToParcel writes fields a through f in id order inside one
 * object header. readFromParcel reads each tagged field back into its local and calls the
 * six-argument constructor in the same id order, after confirming the read stopped exactly at the
 * record end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.event.ValuesAddedDetails;

public final class ValuesAddedDetailsCreator implements Parcelable.Creator {

    private static ValuesAddedDetails readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int intField6 = 0;
        // The lone string at id 5 defaults to null, and the five ints default to 0 when their ids
        // are missing.
        String stringField5 = null;
        int intField4 = 0;
        int intField3 = 0;
        int intField2 = 0;
        int versionCode = 0;
        // Order of arrival does not matter, because the switch routes each header by its id alone.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    intField2 = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intField3 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    intField4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    intField6 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new ValuesAddedDetails(versionCode, intField2, intField3, intField4, stringField5, intField6);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(ValuesAddedDetails valuesAddedDetails, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, valuesAddedDetails.a);
        ParcelWriter.writeInt(parcel, 2, valuesAddedDetails.b);
        ParcelWriter.writeInt(parcel, 3, valuesAddedDetails.c);
        ParcelWriter.writeInt(parcel, 4, valuesAddedDetails.d);
        // Id 5 is written as a string and read with readString, so the two sides must agree on
        // each id's type.
        ParcelWriter.writeString(parcel, 5, valuesAddedDetails.e, false);
        ParcelWriter.writeInt(parcel, 6, valuesAddedDetails.f);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static ValuesAddedDetails[] createArray(int size) {
        return new ValuesAddedDetails[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Delegates to createArray, giving a ValuesAddedDetails[] of the requested size typed as
        // Object[].
        return createArray(size);
    }
}
