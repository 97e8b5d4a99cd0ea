/*
 * Parcels the wobs f type as ids 1 to 5, with two nested parcelables. Id 3 uses g.CREATOR, the
 * type WobsMoneyCreator writes, and id 5 uses l.CREATOR, the type WobsTimeRangeCreator writes.
 * writeOffer brackets the fields with beginObject and endObject and passes its flags on to both
 * nested writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WobsOfferCreator implements Parcelable.Creator {
    public static void writeOffer(com.google.android.gms.wallet.wobs.f offer, Parcel dest, int flags) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, offer.a());
        ParcelWriter.writeString(dest, 2, offer.a, false);
        // The nested writes get the same flags that writeOffer received.
        ParcelWriter.writeParcelable(dest, 3, offer.b, flags, false);
        ParcelWriter.writeString(dest, 4, offer.c, false);
        ParcelWriter.writeParcelable(dest, 5, offer.d, flags, false);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.f readOffer(Parcel reader) {
        com.google.android.gms.wallet.wobs.l ti = null;
        int size = ParcelReader.readObjectEnd(reader);
        int versionCode = 0;
        String title = null;
        com.google.android.gms.wallet.wobs.g reward = null;
        String redemptionChannels = null;
        // A nested field that is missing stays null, so an offer parcel without id 5 gives a null
        // ti.
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    title = ParcelReader.readString(reader, param);
                    break;
                case 3:
                    reward = ParcelReader.readParcelable(reader, param, com.google.android.gms.wallet.wobs.g.CREATOR);
                    break;
                case 4:
                    redemptionChannels = ParcelReader.readString(reader, param);
                    break;
                case 5:
                    ti = ParcelReader.readParcelable(reader, param, com.google.android.gms.wallet.wobs.l.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // The constructor receives the values in id order, and an overrun past the end position
        // throws instead.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.f(versionCode, title, reward, redemptionChannels, ti);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.f[] newOfferArray(int size) {
        return new com.google.android.gms.wallet.wobs.f[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readOffer(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newOfferArray(size);
    }
}
