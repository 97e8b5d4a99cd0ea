/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.query.internal.ComparisonFilter (not served): the data that
 * unnamed.ComparisonFilterCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import unnamed.ComparisonFilterCreator;

public class ComparisonFilter<T> implements Parcelable {
    public static final Parcelable.Creator<ComparisonFilter> CREATOR = new ComparisonFilterCreator();

    public final int c;
    public final Operator a;
    public final MetadataBundle b;

    public ComparisonFilter(int versionCode, Operator operator, MetadataBundle bundle) {
        this.c = versionCode;
        this.a = operator;
        this.b = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ComparisonFilterCreator.writeToParcel(this, parcel, flags);
    }
}
