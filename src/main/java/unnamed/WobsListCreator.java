/*
 * Parcels the wobs d type as ids 1 to 4: an int, two strings and a typed list. writeList brackets
 * these with beginObject and endObject. readList reads headers until the recorded end and rebuilds
 * the list elements through b.CREATOR, the element type whose fields WobsLabelCreator writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class WobsListCreator implements Parcelable.Creator {
    public static void writeList(com.google.android.gms.wallet.wobs.d list, Parcel dest) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, list.a());
        ParcelWriter.writeString(dest, 2, list.a, false);
        ParcelWriter.writeString(dest, 3, list.b, false);
        // The list is written as typed parcelables, so each element must be of a type the reader's
        // CREATOR can rebuild.
        ParcelWriter.writeTypedList(dest, 4, list.c, false);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.d readList(Parcel reader) {
        String str = null;
        int size = ParcelReader.readObjectEnd(reader);
        // If field 4 is absent, this list from ListFactory reaches the constructor instead of null.
        ArrayList labels = ListFactory.newArrayList();
        int versionCode = 0;
        String language = null;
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
                case 4:
                    // This replaces the default list with the one read from the parcel, which is
                    // what the constructor then receives.
                    labels = ParcelReader.readTypedList(reader, param, com.google.android.gms.wallet.wobs.b.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Reading past the end position throws instead of returning a partly filled object.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.d(versionCode, language, str, labels);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.d[] newListArray(int size) {
        return new com.google.android.gms.wallet.wobs.d[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readList(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newListArray(size);
    }
}
