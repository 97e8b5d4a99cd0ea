/*
 * Parcelable creator for PlaceResult: Android rebuilds each instance through its Parcel
 * constructor, and newArray allocates an array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

public final class PlaceResultCreator implements Parcelable.Creator<PlaceResult> {
    @Override
    public PlaceResult createFromParcel(Parcel in) {
        return new PlaceResult(in);
    }

    @Override
    public PlaceResult[] newArray(int size) {
        return new PlaceResult[size];
    }
}
