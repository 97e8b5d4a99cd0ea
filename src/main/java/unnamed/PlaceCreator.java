/*
 * Parcelable creator for Place: createFromParcel builds a Place from the parcel through its Parcel
 * constructor, and newArray returns a Place array of the requested length with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

public final class PlaceCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return createPlace(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return newPlaceArray(size);
    }

    private static Place createPlace(Parcel source) {
        Place place = new Place(source);
        return place;
    }

    private static Place[] newPlaceArray(int size) {
        Place places[] = new Place[size];
        return places;
    }
}
