/*
 * Serializes a CustomPropertyKey to a Parcel as int field 1, string field 2 and int field 3, and
 * reads those fields back into a new key. The reader's locals i, str and j line up with fields 1,
 * 2 and 3 and reach the constructor in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

public final class CustomPropertyKeyCreator
        implements Parcelable.Creator {
    public static void writeToParcel(CustomPropertyKey customPropertyKey, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, customPropertyKey.a);
        ParcelWriter.writeString(parcel, 2, customPropertyKey.b, false);
        // Fields 1 and 3 are both ints, so only their ids keep them apart. Renumbering one side
        // alone would silently swap them.
        ParcelWriter.writeInt(parcel, 3, customPropertyKey.c);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static CustomPropertyKey readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        String str = null;
        int i = 0;
        int j = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            // Fields can arrive in any order, and unknown ids are skipped. A missing field 2
            // leaves str null.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    j = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Ending anywhere other than the exact object end throws ParcelReadException instead of
        // returning a key.
        if (parcel.dataPosition() == readObjectEnd) {
            return new CustomPropertyKey(i, str, j);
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

    private static CustomPropertyKey[] createArray(int size) {
        return new CustomPropertyKey[size];
    }
}
