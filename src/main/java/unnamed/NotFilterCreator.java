/*
 * Converts NotFilter to and from a parcel record holding a nested FilterHolder under id 1 and an
 * int under id 1000. writeToParcel passes its flags down to the nested parcelable write.
 * readFromParcel rebuilds the nested holder through FilterHolder.CREATOR before calling the
 * two-argument constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.NotFilter;

public final class NotFilterCreator implements Parcelable.Creator {

    private static NotFilter readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int versionCode = 0;
        FilterHolder filterHolder = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    // The nested holder is read inside this record through its own creator. If
                    // field 1 is absent, the filter is built with a null holder.
                    filterHolder = ParcelReader.createParcelable(parcel, header, FilterHolder.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new NotFilter(versionCode, filterHolder);
        }
        throw new ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public static void writeToParcel(NotFilter notFilter, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // The int goes out before field 1. The reader's switch does not depend on order, so either
        // order reads back the same.
        ParcelWriter.writeInt(parcel, 1000, notFilter.b);
        ParcelWriter.writeParcelable(parcel, 1, notFilter.a, flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    private static NotFilter[] createArray(int size) {
        return new NotFilter[size];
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
