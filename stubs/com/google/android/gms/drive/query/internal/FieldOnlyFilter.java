/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.FieldOnlyFilter
 * (not served): the data that unnamed.FieldOnlyFilterCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import unnamed.FieldOnlyFilterCreator;

public class FieldOnlyFilter implements Parcelable {
    public static final Parcelable.Creator<FieldOnlyFilter> CREATOR = new FieldOnlyFilterCreator();

    public final int b;
    public final MetadataBundle a;

    public FieldOnlyFilter(int versionCode, MetadataBundle bundle) {
        this.b = versionCode;
        this.a = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FieldOnlyFilterCreator.writeToParcel(this, parcel, flags);
    }
}
