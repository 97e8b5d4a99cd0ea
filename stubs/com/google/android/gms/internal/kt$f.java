package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$f (not served). The
 * creators in unnamed only read and write it whole through CREATOR and call none of its members,
 * so it carries no fields: it is written as an empty object, and reading skips to the end of its
 * object.
 */
public class kt$f implements Parcelable {
    public static final Parcelable.Creator<kt$f> CREATOR = new Parcelable.Creator<kt$f>() {
        @Override
        public kt$f createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readObjectEnd(parcel));
            return new kt$f();
        }

        @Override
        public kt$f[] newArray(int size) {
            return new kt$f[size];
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
