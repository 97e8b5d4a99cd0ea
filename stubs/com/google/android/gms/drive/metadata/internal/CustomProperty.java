/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.metadata.internal.CustomProperty (not served): the data that
 * unnamed.CustomPropertyCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.CustomPropertyKey;

import unnamed.CustomPropertyCreator;

public class CustomProperty implements Parcelable {
    public static final Parcelable.Creator<CustomProperty> CREATOR = new CustomPropertyCreator();

    public final int a;
    public final CustomPropertyKey b;
    public final String c;

    public CustomProperty(int versionCode, CustomPropertyKey key, String value) {
        this.a = versionCode;
        this.b = key;
        this.c = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CustomPropertyCreator.writeToParcel(this, parcel, flags);
    }
}
