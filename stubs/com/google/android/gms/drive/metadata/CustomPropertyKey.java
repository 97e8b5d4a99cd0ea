/**
 * Stand-in for the Play Services class com.google.android.gms.drive.metadata.CustomPropertyKey
 * (not served): the data that unnamed.CustomPropertyKeyCreator reads and writes, with the members
 * it calls.
 */
package com.google.android.gms.drive.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CustomPropertyKeyCreator;

public class CustomPropertyKey implements Parcelable {
    public static final Parcelable.Creator<CustomPropertyKey> CREATOR = new CustomPropertyKeyCreator();

    public final int a;
    public final String b;
    public final int c;

    public CustomPropertyKey(int i, String str, int j) {
        this.a = i;
        this.b = str;
        this.c = j;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CustomPropertyKeyCreator.writeToParcel(this, parcel);
    }
}
