/*
 * Parcels the wobs n type as an int followed by two strings under ids 1 to 3. writeAddress
 * brackets them with beginObject and endObject. readAddress reads headers until the recorded end
 * and passes the values to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WobsAddressCreator implements Parcelable.Creator {
    public static void writeAddress(com.google.android.gms.wallet.wobs.n address, Parcel dest) {
        int size = ParcelWriter.beginObject(dest);
        // Id 1 comes from the a() method, while ids 2 and 3 come from fields a and b.
        ParcelWriter.writeInt(dest, 1, address.a());
        ParcelWriter.writeString(dest, 2, address.a, false);
        ParcelWriter.writeString(dest, 3, address.b, false);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.n readAddress(Parcel reader) {
        String str = null;
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        String address1 = null;
        // A missing id leaves null strings or a 0 int, so a parcel with only id 1 gives an object
        // with both strings null.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    address1 = ParcelReader.readString(reader, param);
                    break;
                case 3:
                    str = ParcelReader.readString(reader, param);
                    break;
                default:
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Stopping past the end position throws, so the constructor only sees a block that was
        // read exactly.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.n(versionCode, address1, str);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.n[] newAddressArray(int size) {
        return new com.google.android.gms.wallet.wobs.n[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readAddress(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newAddressArray(size);
    }
}
