/*
 * Parcels the c type as six numbered fields: an int, two strings, two ints and a boolean.
 * writeConnectionInfo brackets them with beginObject and endObject. readConnectionInfo reads
 * headers until the recorded end, stores each value by id, and passes all six to the constructor
 * in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WearableConnectionInfoCreator implements Parcelable.Creator {
    /**
     * This method takes no flags parameter, because every field here is an int, a String or a
     * boolean.
     */
    public static void writeConnectionInfo(com.google.android.gms.wearable.c info, Parcel dest) {
        int size = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, info.a);
        ParcelWriter.writeString(dest, 2, info.a(), false);
        ParcelWriter.writeString(dest, 3, info.b(), false);
        ParcelWriter.writeInt(dest, 4, info.c());
        ParcelWriter.writeInt(dest, 5, info.d());
        ParcelWriter.writeBoolean(dest, 6, info.e());
        ParcelWriter.endObject(dest, size);
    }

    private static com.google.android.gms.wearable.c readConnectionInfo(Parcel reader) {
        int versionCode = 0;
        int size = ParcelReader.readObjectEnd(reader);
        int type = 0;
        int role = 0;
        // Defaults for missing ids are 0 for the ints, false for enabled and null for the strings.
        // A parcel holding only id 6 set to true gives enabled true and everything else at its
        // default.
        boolean enabled = false;
        String name = null;
        String address = null;
        while (reader.dataPosition() < size) {
            int param = ParcelReader.readHeader(reader);
            switch (ParcelReader.getFieldId(param)) {
                case 1:
                    versionCode = ParcelReader.readInt(reader, param);
                    break;
                case 2:
                    name = ParcelReader.readString(reader, param);
                    break;
                case 3:
                    address = ParcelReader.readString(reader, param);
                    break;
                case 4:
                    type = ParcelReader.readInt(reader, param);
                    break;
                case 5:
                    role = ParcelReader.readInt(reader, param);
                    break;
                case 6:
                    enabled = ParcelReader.readBoolean(reader, param);
                    break;
                default:
                    // An unknown id is skipped so the loop can move on to the next header.
                    ParcelReader.skipField(reader, param);
                    break;
            }
        }
        // Reading past the end position throws instead of returning a partly read object.
        if (reader.dataPosition() == size) {
            return new com.google.android.gms.wearable.c(versionCode, name, address, type, role, enabled);
        }
        throw new ParcelReadException("Overread allowed size end=" + size, reader);
    }

    private static com.google.android.gms.wearable.c[] newConnectionInfoArray(int size) {
        return new com.google.android.gms.wearable.c[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readConnectionInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newConnectionInfoArray(size);
    }
}
