/**
 * Base of the Play Services stand-ins that the creators in unnamed only read and write whole
 * through CREATOR, calling none of their members: such a stand-in carries no fields, it is written
 * as an empty object, and reading skips to the end of its object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class EmptyParcelable implements Parcelable {
    protected static <T> Parcelable.Creator<T> creator(Supplier<T> factory,
            IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                parcel.setDataPosition(ParcelReader.readObjectEnd(parcel));
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
