/*
 * Parcels the wobs g type as seven numbered fields: three ints, two strings, a double and a long.
 * writeMoney brackets them with beginObject and endObject. readMoney reads headers until the end
 * position and passes all seven values to the constructor in id order, so keep the ids and the
 * constructor arguments aligned when editing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WobsMoneyCreator implements Parcelable.Creator {
    public static void writeMoney(com.google.android.gms.wallet.wobs.g money, Parcel dest) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, money.a());
        ParcelWriter.writeInt(dest, 2, money.a);
        ParcelWriter.writeString(dest, 3, money.b, false);
        // Ids 4 and 6 use the double and long writers, and the reader must use readDouble and
        // readLong to match.
        ParcelWriter.writeDouble(dest, 4, money.c);
        ParcelWriter.writeString(dest, 5, money.d, false);
        ParcelWriter.writeLong(dest, 6, money.e);
        ParcelWriter.writeInt(dest, 7, money.f);
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wallet.wobs.g readMoney(Parcel reader) {
        int size = ParcelReader.readObjectEnd(reader);
        int type = 0;
        String currencyCode = null;
        double value = 0.0d;
        String outputCurrency = null;
        long outputValue = 0;
        // Unlike the other ints, id 7 defaults to -1. A parcel without id 7 gives the constructor
        // -1, not 0.
        int language = -1;
        int versionCode = 0;
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    type = ParcelReader.readInt(reader, param);
                    break;
                case 3:
                    currencyCode = ParcelReader.readString(reader, param);
                    break;
                case 4:
                    value = ParcelReader.readDouble(reader, param);
                    break;
                case 5:
                    outputCurrency = ParcelReader.readString(reader, param);
                    break;
                case 6:
                    outputValue = ParcelReader.readLong(reader, param);
                    break;
                case 7:
                    language = ParcelReader.readInt(reader, param);
                    break;
                default:
                    // Skipping unknown ids keeps reading possible when a writer adds fields.
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Only an exact stop at the end position builds the object; an overrun throws.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wallet.wobs.g(versionCode, type, currencyCode, value, outputCurrency, outputValue, language);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wallet.wobs.g[] newMoneyArray(int size) {
        return new com.google.android.gms.wallet.wobs.g[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readMoney(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newMoneyArray(size);
    }
}
