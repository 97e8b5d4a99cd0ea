/*
 * Parcels the wobs p type as ids 1 to 6: an int, two strings and three nested parcelables. The
 * writer brackets them with beginObject and endObject and passes flags to each nested write. The
 * reader rebuilds id 4 through l.CREATOR and ids 5 and 6 through n.CREATOR, then passes all six
 * values to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WobsPlaceCreator implements Parcelable.Creator {
    public static void writePlace(com.google.android.gms.wallet.wobs.p place, Parcel dest, int flags) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, place.a());
        ParcelWriter.writeString(dest, 2, place.a, false);
        ParcelWriter.writeString(dest, 3, place.b, false);
        ParcelWriter.writeParcelable(dest, 4, place.c, flags, false);
        // Ids 5 and 6 hold the same nested type, so only the id tells the reader which of the two
        // constructor arguments receives each value.
        ParcelWriter.writeParcelable(dest, 5, place.d, flags, false);
        ParcelWriter.writeParcelable(dest, 6, place.e, flags, false);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.p readPlace(Parcel reader) {
        com.google.android.gms.wallet.wobs.n nestedAddress = null;
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        com.google.android.gms.wallet.wobs.n address = null;
        com.google.android.gms.wallet.wobs.l timeRange = null;
        String title = null;
        String idReference = null;
        // Any missing nested field stays null; for example, a parcel carrying ids 1 to 5 gives a
        // null nestedAddress.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    idReference = ParcelReader.readString(reader, param);
                    break;
                case 3:
                    title = ParcelReader.readString(reader, param);
                    break;
                case 4:
                    timeRange = ParcelReader.readParcelable(reader, param, com.google.android.gms.wallet.wobs.l.CREATOR);
                    break;
                case 5:
                    address = ParcelReader.readParcelable(reader, param, com.google.android.gms.wallet.wobs.n.CREATOR);
                    break;
                case 6:
                    nestedAddress = ParcelReader.readParcelable(reader, param, com.google.android.gms.wallet.wobs.n.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped so that added fields do not break the loop.
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // The constructor runs only when reading stops exactly at the end position; an overrun
        // throws.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.p(versionCode, idReference, title, timeRange, address, nestedAddress);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.p[] newPlaceArray(int size) {
        return new com.google.android.gms.wallet.wobs.p[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readPlace(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newPlaceArray(size);
    }
}
