/*
 * Converts ReferenceShiftedDetails to and from a parcel record with an int under id 1, strings
 * under ids 2 and 3, and ints under ids 4 and 5. writeToParcel writes fields a to e in id order.
 * readFromParcel collects them into the five-argument constructor in that same id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.event.ReferenceShiftedDetails;

public final class ReferenceShiftedDetailsCreator implements Parcelable.Creator {

    private static ReferenceShiftedDetails readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        // The locals are declared out of id order, but each is set only by its own case and passed
        // to the constructor by id, so declaration order has no effect.
        int intField5 = 0;
        String stringField3 = null;
        int intField4 = 0;
        String stringField2 = null;
        // Fields can arrive in any order. For a record holding ids 5, 2 and 1, the loop sets
        // intField5, stringField2 and versionCode, and leaves stringField3 null and intField4 at
        // 0.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    intField4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    intField5 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new ReferenceShiftedDetails(versionCode, stringField2, stringField3, intField4, intField5);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(ReferenceShiftedDetails referenceShiftedDetails, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, referenceShiftedDetails.a);
        ParcelWriter.writeString(parcel, 2, referenceShiftedDetails.b, false);
        ParcelWriter.writeString(parcel, 3, referenceShiftedDetails.c, false);
        ParcelWriter.writeInt(parcel, 4, referenceShiftedDetails.d);
        ParcelWriter.writeInt(parcel, 5, referenceShiftedDetails.e);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static ReferenceShiftedDetails[] createArray(int size) {
        return new ReferenceShiftedDetails[size];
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
