/*
 * Serializes an r whose third field is itself a parcelable c, written and read through c.CREATOR.
 * writeToParcel passes the caller's write flags into that nested write; the two int fields under
 * ids 1 and 2 need no flags. readFromParcel decodes ids 1 to 3 into the new r in the order
 * version, statusCode, nodeParcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.c;
import com.google.android.gms.wearable.internal.r;

public final class ChannelParcelableCreator implements Parcelable.Creator
{
    /**
     * Reads in a ChannelParcelable from the incoming Parcel
     */
    private static r readFromParcel(final Parcel parcel)
    {
        final int header = ParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        c nodeParcelable = null;
        int version = 0;
        while (parcel.dataPosition() < header) {
            final int data = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(data)) {
                // Each case ends with continue, which jumps straight to the next loop check.
                // Because of that, putting default first causes no fall-through into case 1.
                default: {
                    ParcelReader.skipUnknownField(parcel, data);
                    continue;
                }
                case 1: {
                    version = ParcelReader.readInt(parcel, data);
                    continue;
                }
                case 2: {
                    statusCode = ParcelReader.readInt(parcel, data);
                    continue;
                }
                case 3: {
                    // The nested object is read by c.CREATOR within the bounds of field 3. If
                    // field 3 is absent, nodeParcelable stays null and r receives null.
                    nodeParcelable = ParcelReader.createParcelable(parcel, data, c.CREATOR);
                    continue;
                }
            }
        }
        if (parcel.dataPosition() != header) {
            throw new ParcelReadException("Overread allowed size end=" + header, parcel);
        }
        return new r(version, statusCode, nodeParcelable);
    }

    /**
     * Writes ChannelParcelable data to a parcel
     *
     * @param channel the ChannelParcelable
     * @param parcel  the parcel
     * @param flags   the parcelable write flags
     */
    public static void writeToParcel(final r channel, final Parcel parcel, final int flags) {
        final int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, channel.a);
        ParcelWriter.writeInt(parcel, 2, channel.b);
        // flags is passed on to the nested parcelable's write; the int writes above take no flags.
        ParcelWriter.writeParcelable(parcel, 3, channel.c, flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    private static r[] createArray(final int arraySize) {
        return new r[arraySize];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(final int arraySize) {
        return createArray(arraySize);
    }
}
