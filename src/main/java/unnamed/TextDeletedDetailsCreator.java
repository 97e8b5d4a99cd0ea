/*
 * Converts TextDeletedDetails to and from a parcel record of three ints under ids 1, 2 and 3.
 * writeToParcel writes fields a, b and c in that order inside one object header. readFromParcel
 * reads them back by id into the three-argument constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.event.TextDeletedDetails;

public final class TextDeletedDetailsCreator implements Parcelable.Creator {

    private static TextDeletedDetails readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // All three default to 0, so a record carrying only id 1 gives 0 for ids 2 and 3.
        int intField3 = 0;
        int intField2 = 0;
        int versionCode = 0;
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
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The object is built only when the loop stops exactly at end. Otherwise
        // ParcelReadException carries the parcel and the end position in its message.
        if (parcel.dataPosition() == end) {
            return new TextDeletedDetails(versionCode, intField2, intField3);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(TextDeletedDetails textDeletedDetails, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, textDeletedDetails.a);
        ParcelWriter.writeInt(parcel, 2, textDeletedDetails.b);
        ParcelWriter.writeInt(parcel, 3, textDeletedDetails.c);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Used by newArray; a size of zero returns an empty array.
     */
    private static TextDeletedDetails[] createArray(int size) {
        return new TextDeletedDetails[size];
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
