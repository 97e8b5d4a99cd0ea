/*
 * Converts ParcelableEventList to and from a parcel record holding an int (id 1), an array of
 * ParcelableEvent (id 2), a DataHolder (id 3), a boolean (id 4) and an array of
 * ParcelableObjectChangedEvent (id 5). Both arrays are read through their element type's CREATOR
 * and written with the caller's flags. readFromParcel builds the list through the five-argument
 * constructor, but only after checking that it stopped exactly at the record end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEvent;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;
import com.google.android.gms.drive.realtime.internal.event.ParcelableObjectChangedEvent;

public final class ParcelableEventListCreator implements Parcelable.Creator {

    private static ParcelableEventList readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        ParcelableEvent[] events = null;
        DataHolder dataHolder = null;
        boolean booleanField4 = false;
        // Id 5 holds a second, separately typed array. The two arrays and the holder are
        // independent fields, so any subset of them may be present.
        ParcelableObjectChangedEvent[] objectChangedEvents = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // If id 2 never appears, events stays null instead of becoming an empty array,
                    // and code reading the list must allow for that.
                    events = ParcelReader.createTypedArray(parcel, header, ParcelableEvent.CREATOR);
                    break;
                case 3:
                    dataHolder = ParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                case 4:
                    booleanField4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    objectChangedEvents = ParcelReader.createTypedArray(parcel, header, ParcelableObjectChangedEvent.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new ParcelableEventList(versionCode, events, dataHolder, booleanField4, objectChangedEvents);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(ParcelableEventList parcelableEventList, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, parcelableEventList.a);
        // Both typed arrays and the DataHolder receive the same flags passed into writeToParcel.
        ParcelWriter.writeTypedArray(parcel, 2, parcelableEventList.b, flags);
        ParcelWriter.writeParcelable(parcel, 3, parcelableEventList.c, flags, false);
        ParcelWriter.writeBoolean(parcel, 4, parcelableEventList.d);
        ParcelWriter.writeTypedArray(parcel, 5, parcelableEventList.e, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static ParcelableEventList[] createArray(int size) {
        return new ParcelableEventList[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    /**
     * Returns an Object[] whose runtime type is ParcelableEventList[], so callers can cast it.
     */
    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }
}
