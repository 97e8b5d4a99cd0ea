package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ValuesRemovedDetails (not served). The
 * creators in unnamed only read and write it whole through CREATOR and call none of its members,
 * so it carries no fields: it is written as an empty object, and reading skips to the end of its
 * object.
 */
public class ValuesRemovedDetails implements Parcelable {
    public static final Parcelable.Creator<ValuesRemovedDetails> CREATOR = new Parcelable.Creator<ValuesRemovedDetails>() {
        @Override
        public ValuesRemovedDetails createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readObjectEnd(parcel));
            return new ValuesRemovedDetails();
        }

        @Override
        public ValuesRemovedDetails[] newArray(int size) {
            return new ValuesRemovedDetails[size];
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
