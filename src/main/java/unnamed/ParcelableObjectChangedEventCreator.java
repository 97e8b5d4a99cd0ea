/*
 * Converts ParcelableObjectChangedEvent to and from a parcel record of eight flat fields: an int
 * under id 1, strings under ids 2, 3, 5 and 6, a boolean under id 4, and ints under ids 7 and 8.
 * The writer emits fields a through h in that id order inside one object header. The reader fills
 * one local per id and passes all eight to the constructor in id order. No nested parcelables are
 * involved, so writeToParcel takes no flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.event.ParcelableObjectChangedEvent;

public final class ParcelableObjectChangedEventCreator implements Parcelable.Creator {

    private static ParcelableObjectChangedEvent readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        // Strings default to null. A record containing only id 1 yields an event with four null
        // strings and false for id 4.
        String stringField2 = null;
        String stringField3 = null;
        boolean booleanField4 = false;
        String stringField5 = null;
        String stringField6 = null;
        // Both ints default to 0. A record written without ids 7 and 8 therefore reads back as 0
        // for each, which cannot be told apart from a written 0.
        int intField7 = 0;
        int intField8 = 0;
        // Any id outside 1 to 8 is handed to skipUnknownField and leaves all eight locals
        // unchanged.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    booleanField4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    stringField6 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    intField7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    intField8 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping past end rejects the whole event, even if all eight fields were read; there is
        // no partial result.
        if (parcel.dataPosition() == end) {
            return new ParcelableObjectChangedEvent(versionCode, stringField2, stringField3, booleanField4, stringField5, stringField6, intField7, intField8);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(ParcelableObjectChangedEvent parcelableObjectChangedEvent, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, parcelableObjectChangedEvent.a);
        ParcelWriter.writeString(parcel, 2, parcelableObjectChangedEvent.b, false);
        ParcelWriter.writeString(parcel, 3, parcelableObjectChangedEvent.c, false);
        ParcelWriter.writeBoolean(parcel, 4, parcelableObjectChangedEvent.d);
        ParcelWriter.writeString(parcel, 5, parcelableObjectChangedEvent.e, false);
        ParcelWriter.writeString(parcel, 6, parcelableObjectChangedEvent.f, false);
        ParcelWriter.writeInt(parcel, 7, parcelableObjectChangedEvent.g);
        ParcelWriter.writeInt(parcel, 8, parcelableObjectChangedEvent.h);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static ParcelableObjectChangedEvent[] createArray(int size) {
        return new ParcelableObjectChangedEvent[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
