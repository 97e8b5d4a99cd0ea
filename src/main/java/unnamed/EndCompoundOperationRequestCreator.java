/*
 * Reads and writes EndCompoundOperationRequest as a parcel record holding one int under field id
 * 1. writeToParcel wraps the int in an object header. readFromParcel walks the record to its end,
 * hands other ids to skipUnknownField, and passes the int to the one-argument constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.EndCompoundOperationRequest;

public final class EndCompoundOperationRequestCreator implements Parcelable.Creator {

    private static EndCompoundOperationRequest readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        // Stays 0 if the record has no field 1, so an empty record still yields an object.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new EndCompoundOperationRequest(versionCode);
        }
        // The capacity of 37 fits the 26-character prefix plus at most 11 characters for an int,
        // such as -2147483648.
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(EndCompoundOperationRequest endCompoundOperationRequest, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, endCompoundOperationRequest.a);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static EndCompoundOperationRequest[] createArray(int size) {
        return new EndCompoundOperationRequest[size];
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
