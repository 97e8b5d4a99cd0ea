/*
 * Parcels a CreateContentsRequest that carries one int, stored as field 1 inside an object header.
 * It rebuilds the request by scanning field headers up to the object end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.CreateContentsRequest;

public final class CreateContentsRequestCreator
        implements Parcelable.Creator {
    public static void writeToParcel(CreateContentsRequest createContentsRequest, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, createContentsRequest.a);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static CreateContentsRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        int i = 0;
        // An empty object leaves the loop at once and yields a request built with 0. If field 1
        // appears more than once, the last value wins.
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Any other id is skipped, so only field 1 affects the result.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Reading must end exactly at the object end. Overshooting it throws ParcelReadException
        // with the expected end in the message.
        if (parcel.dataPosition() == readObjectEnd) {
            return new CreateContentsRequest(i);
        }
        throw new ParcelReadException("Overread allowed size end=" + readObjectEnd, parcel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createArray(size);
    }

    private static CreateContentsRequest[] createArray(int size) {
        return new CreateContentsRequest[size];
    }
}
