/*
 * Parcels the wobs b type as ids 1 to 3: one int, then two strings. writeLabel fills the block
 * between beginObject and endObject, and readLabel walks its headers by id until the end position
 * before it constructs the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WobsLabelCreator implements Parcelable.Creator {
    public static void writeLabel(com.google.android.gms.wallet.wobs.b label, Parcel dest) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, label.a());
        // Ids 2 and 3 reach the constructor as its second and third arguments, language and then
        // str.
        ParcelWriter.writeString(dest, 2, label.a, false);
        ParcelWriter.writeString(dest, 3, label.b, false);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.b readLabel(Parcel reader) {
        String str = null;
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        String language = null;
        // Ids can come in any order, and ids that are not listed go to skipField.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    language = ParcelReader.readString(reader, param);
                    break;
                case 3:
                    str = ParcelReader.readString(reader, param);
                    break;
                default:
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Overrunning the end position throws ParcelReadException and nothing is returned.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.b(versionCode, language, str);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.b[] newLabelArray(int size) {
        return new com.google.android.gms.wallet.wobs.b[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readLabel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newLabelArray(size);
    }
}
