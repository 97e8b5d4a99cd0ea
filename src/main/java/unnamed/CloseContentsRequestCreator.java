/*
 * Writes a CloseContentsRequest to a Parcel as three numbered fields and reads it back: field 1 is
 * an int, field 2 a nested Contents parcelable and field 3 a boxed Boolean. readFromParcel loops
 * over field headers until the object end recorded at the start and keeps the last value seen for
 * each id. It builds the request only when reading stopped exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.internal.CloseContentsRequest;

public final class CloseContentsRequestCreator
        implements Parcelable.Creator {
    public static void writeToParcel(CloseContentsRequest closeContentsRequest, Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, closeContentsRequest.a);
        ParcelWriter.writeParcelable(parcel, 2, closeContentsRequest.b, i, false);
        // Field 3 is written through the object variant, matching readBooleanObject on the reader
        // side, so both sides must stay on the same variant.
        ParcelWriter.writeBooleanObject(parcel, 3, closeContentsRequest.c);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    private static CloseContentsRequest readFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        // Stays null when field 3 is absent, so the constructor can receive null here, unlike the
        // primitive int, which defaults to 0.
        Boolean bool = null;
        Contents contents = null;
        int i = 0;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    contents = ParcelReader.readParcelable(parcel, readHeader, Contents.CREATOR);
                    break;
                case 3:
                    bool = ParcelReader.readBooleanObject(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        if (parcel.dataPosition() == readObjectEnd) {
            return new CloseContentsRequest(i, contents, bool);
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

    private static CloseContentsRequest[] createArray(int size) {
        return new CloseContentsRequest[size];
    }
}
