/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.HasFilter (not
 * served): the data that unnamed.HasFilterCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import unnamed.HasFilterCreator;

public class HasFilter<T> implements Parcelable {
    public static final Parcelable.Creator<HasFilter> CREATOR = new HasFilterCreator();

    public final int b;
    public final MetadataBundle a;

    public HasFilter(int versionCode, MetadataBundle bundle) {
        this.b = versionCode;
        this.a = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HasFilterCreator.writeToParcel(this, parcel, flags);
    }
}
