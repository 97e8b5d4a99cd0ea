/*
 * Converts ValueChangedDetails to and from a parcel record of two ints, tagged 1 and 2.
 * writeToParcel writes fields a and b inside one object header. readFromParcel reads headers until
 * the record end, then passes both ints to the two-argument constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.event.ValueChangedDetails;

public final class ValueChangedDetailsCreator implements Parcelable.Creator {

    private static ValueChangedDetails readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int intField2 = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                // Only ids 1 and 2 are kept. A record that also carries id 3 still reads back,
                // with id 3 passed to skipUnknownField.
                case 2:
                    intField2 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new ValueChangedDetails(versionCode, intField2);
        }
        // The message capacity of 37 is the 26-character prefix plus the longest int, 11
        // characters as in -2147483648.
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(ValueChangedDetails valueChangedDetails, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, valueChangedDetails.a);
        ParcelWriter.writeInt(parcel, 2, valueChangedDetails.b);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static ValueChangedDetails[] createArray(int size) {
        return new ValueChangedDetails[size];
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
