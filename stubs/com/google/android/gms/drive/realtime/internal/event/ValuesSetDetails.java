package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ValuesSetDetails (not served). The creators
 * in unnamed only read and write it whole through CREATOR and call none of its members, so it
 * carries no fields: it is written as an empty object, and reading skips to the end of its object.
 */
public class ValuesSetDetails implements Parcelable {
    public static final Parcelable.Creator<ValuesSetDetails> CREATOR = new Parcelable.Creator<ValuesSetDetails>() {
        @Override
        public ValuesSetDetails createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readObjectEnd(parcel));
            return new ValuesSetDetails();
        }

        @Override
        public ValuesSetDetails[] newArray(int size) {
            return new ValuesSetDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
