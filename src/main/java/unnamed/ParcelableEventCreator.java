/*
 * Converts ParcelableEvent to and from a parcel record of thirteen tagged fields: an int, four
 * strings and a boolean under ids 1 to 6, then seven nested detail parcelables under ids 7 to 13.
 * writeToParcel emits fields a through m in id order inside one object header and passes flags to
 * each nested write. readFromParcel walks the record to its end, fills one local per id, and
 * rebuilds each nested object through that type's CREATOR. It then passes all thirteen values in
 * id order to the constructor, so the mapping from id to constructor position must stay identical
 * on both sides.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.event.ParcelableEvent;
import com.google.android.gms.drive.realtime.internal.event.ReferenceShiftedDetails;
import com.google.android.gms.drive.realtime.internal.event.TextDeletedDetails;
import com.google.android.gms.drive.realtime.internal.event.TextInsertedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValueChangedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValuesAddedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValuesRemovedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValuesSetDetails;

public final class ParcelableEventCreator implements Parcelable.Creator {

    private static ParcelableEvent readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        String stringField2 = null;
        String stringField3 = null;
        boolean booleanField4 = false;
        String stringField5 = null;
        String stringField6 = null;
        // Each details slot starts null and stays null unless its id appears in the record. For
        // example, a record with only id 8 among ids 7 to 13 yields an event whose other six
        // details are null.
        TextInsertedDetails textInsertedDetails = null;
        TextDeletedDetails textDeletedDetails = null;
        ValuesAddedDetails valuesAddedDetails = null;
        ValuesRemovedDetails valuesRemovedDetails = null;
        ValuesSetDetails valuesSetDetails = null;
        ValueChangedDetails valueChangedDetails = null;
        ReferenceShiftedDetails referenceShiftedDetails = null;
        // The condition is checked against end on every pass. If a nested parcelable read advances
        // past end, the loop ends and control falls into the overread check below.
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
                    // Each nested read uses the creator of the exact type expected at that id.
                    // Swapping two ids here would hand the bytes to the wrong creator.
                    textInsertedDetails = ParcelReader.createParcelable(parcel, header, TextInsertedDetails.CREATOR);
                    break;
                case 8:
                    textDeletedDetails = ParcelReader.createParcelable(parcel, header, TextDeletedDetails.CREATOR);
                    break;
                case 9:
                    valuesAddedDetails = ParcelReader.createParcelable(parcel, header, ValuesAddedDetails.CREATOR);
                    break;
                case 10:
                    valuesRemovedDetails = ParcelReader.createParcelable(parcel, header, ValuesRemovedDetails.CREATOR);
                    break;
                case 11:
                    valuesSetDetails = ParcelReader.createParcelable(parcel, header, ValuesSetDetails.CREATOR);
                    break;
                case 12:
                    valueChangedDetails = ParcelReader.createParcelable(parcel, header, ValueChangedDetails.CREATOR);
                    break;
                case 13:
                    referenceShiftedDetails = ParcelReader.createParcelable(parcel, header, ReferenceShiftedDetails.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Only an exact stop at end builds the event. For example, with end 120 and a position of
        // 124 after the last field, construction is skipped and ParcelReadException is thrown.
        if (parcel.dataPosition() == end) {
            return new ParcelableEvent(versionCode, stringField2, stringField3, booleanField4, stringField5, stringField6, textInsertedDetails, textDeletedDetails, valuesAddedDetails, valuesRemovedDetails, valuesSetDetails, valueChangedDetails, referenceShiftedDetails);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(ParcelableEvent parcelableEvent, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Fields are written in ascending id order from 1 to 13, though the reader accepts any
        // order.
        ParcelWriter.writeInt(parcel, 1, parcelableEvent.a);
        ParcelWriter.writeString(parcel, 2, parcelableEvent.b, false);
        ParcelWriter.writeString(parcel, 3, parcelableEvent.c, false);
        ParcelWriter.writeBoolean(parcel, 4, parcelableEvent.d);
        ParcelWriter.writeString(parcel, 5, parcelableEvent.e, false);
        ParcelWriter.writeString(parcel, 6, parcelableEvent.f, false);
        // flags is forwarded unchanged to all seven nested writes, so each details object is
        // written with the same flags the caller gave this event.
        ParcelWriter.writeParcelable(parcel, 7, parcelableEvent.g, flags, false);
        ParcelWriter.writeParcelable(parcel, 8, parcelableEvent.h, flags, false);
        ParcelWriter.writeParcelable(parcel, 9, parcelableEvent.i, flags, false);
        ParcelWriter.writeParcelable(parcel, 10, parcelableEvent.j, flags, false);
        ParcelWriter.writeParcelable(parcel, 11, parcelableEvent.k, flags, false);
        ParcelWriter.writeParcelable(parcel, 12, parcelableEvent.l, flags, false);
        ParcelWriter.writeParcelable(parcel, 13, parcelableEvent.m, flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Java throws NegativeArraySizeException for a negative size, and a size of zero gives an
     * empty array.
     */
    private static ParcelableEvent[] createArray(int size) {
        return new ParcelableEvent[size];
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
