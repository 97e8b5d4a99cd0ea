/*
 * Turns a BeginCompoundOperationRequest into a tagged, length-bounded parcel record and back.
 * writeToParcel opens an object header, writes an int under id 1, a boolean under id 2 and a
 * string under id 3, then closes the header. readFromParcel reads the bounded record back field by
 * field and passes the values to the request's three-argument constructor. The Parcelable.Creator
 * methods only delegate to the two private helpers, so the ids used here must stay in step between
 * reader and writer.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.BeginCompoundOperationRequest;

public final class BeginCompoundOperationRequestCreator implements Parcelable.Creator {

    private static BeginCompoundOperationRequest readFromParcel(Parcel parcel) {
        // end is the parcel position where this object's record stops, and the loop below reads
        // only up to it.
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        boolean booleanField2 = false;
        String stringField3 = null;
        // Fields may come in any order, and a field id seen twice keeps its last value. Ids not
        // handled here go to skipUnknownField.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    booleanField2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The loop exits once the position is at or beyond end, so any value other than end means
        // a field ran past the record. In that case the object is rejected rather than built.
        if (parcel.dataPosition() == end) {
            return new BeginCompoundOperationRequest(versionCode, booleanField2, stringField3);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(BeginCompoundOperationRequest beginCompoundOperationRequest, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, beginCompoundOperationRequest.a);
        ParcelWriter.writeBoolean(parcel, 2, beginCompoundOperationRequest.b);
        ParcelWriter.writeString(parcel, 3, beginCompoundOperationRequest.c, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static BeginCompoundOperationRequest[] createArray(int size) {
        return new BeginCompoundOperationRequest[size];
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
