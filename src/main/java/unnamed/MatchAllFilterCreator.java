/*
 * Converts MatchAllFilter to and from a parcel record whose only field is an int under id 1000.
 * The writer brackets that int in an object header. The reader loops over headers until the
 * record's end, builds the filter from the int, and throws ParcelReadException if reading stopped
 * past the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.MatchAllFilter;

public final class MatchAllFilterCreator implements Parcelable.Creator {

    private static MatchAllFilter readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                // Id 1000, not 1, carries this int. A record tagged with 1 would be skipped and
                // leave versionCode at 0.
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new MatchAllFilter(versionCode);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(MatchAllFilter matchAllFilter, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, matchAllFilter.a);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static MatchAllFilter[] createArray(int size) {
        return new MatchAllFilter[size];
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
