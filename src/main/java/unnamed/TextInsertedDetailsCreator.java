/*
 * Converts TextInsertedDetails to and from a parcel record of three ints tagged 1, 2 and 3. The
 * writer emits fields a, b and c in id order within one object header. The reader switches on each
 * field id, keeps the last value seen for each, and builds the object once the record end is
 * reached exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.event.TextInsertedDetails;

public final class TextInsertedDetailsCreator implements Parcelable.Creator {

    private static TextInsertedDetails readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int intField3 = 0;
        int intField2 = 0;
        int versionCode = 0;
        // A record with id 2 twice, say 5 and then 9, yields intField2 of 9, because each case
        // overwrites its local.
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
        if (parcel.dataPosition() == end) {
            return new TextInsertedDetails(versionCode, intField2, intField3);
        }
        // Reached only when reading stopped beyond end, so no object is returned in that case.
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(TextInsertedDetails textInsertedDetails, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, textInsertedDetails.a);
        ParcelWriter.writeInt(parcel, 2, textInsertedDetails.b);
        ParcelWriter.writeInt(parcel, 3, textInsertedDetails.c);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static TextInsertedDetails[] createArray(int size) {
        return new TextInsertedDetails[size];
    }

    /**
     * This is the creator entry point; the result is a TextInsertedDetails returned as Object.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
