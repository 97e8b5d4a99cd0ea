/*
 * Parcels the wobs j type as ids 1 to 3: one int and two strings. writePair writes them between
 * beginObject and endObject, and readPair dispatches each header by id until the end position
 * before it calls the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WobsPairCreator implements Parcelable.Creator {
    public static void writePair(com.google.android.gms.wallet.wobs.j pair, Parcel dest) {
        int size = ParcelWriter.beginObject(dest);
        // Id 1 is read from the a() method, and ids 2 and 3 from fields a and b.
        ParcelWriter.writeInt(dest, 1, pair.a());
        ParcelWriter.writeString(dest, 2, pair.a, false);
        ParcelWriter.writeString(dest, 3, pair.b, false);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.j readPair(Parcel reader) {
        String str = null;
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        String labelCode = null;
        // Missing ids leave null strings and a versionCode of 0, and ids that are not listed go to
        // skipField.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    labelCode = ParcelReader.readString(reader, param);
                    break;
                case 3:
                    str = ParcelReader.readString(reader, param);
                    break;
                default:
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Ending past the end position throws ParcelReadException and does not construct a pair.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.j(versionCode, labelCode, str);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.j[] newPairArray(int size) {
        return new com.google.android.gms.wallet.wobs.j[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readPair(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newPairArray(size);
    }
}
