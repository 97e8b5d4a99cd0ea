/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.InFilter (not
 * served): the data that unnamed.InFilterCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import unnamed.InFilterCreator;

public class InFilter<T> implements Parcelable {
    public static final Parcelable.Creator<InFilter> CREATOR = new InFilterCreator();

    public final int b;
    public final MetadataBundle a;

    public InFilter(int versionCode, MetadataBundle bundle) {
        this.b = versionCode;
        this.a = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InFilterCreator.writeToParcel(this, parcel, flags);
    }
}
