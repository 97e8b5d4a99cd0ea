/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.query.internal.FieldWithSortOrder (not served): the data that
 * unnamed.FieldWithSortOrderCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FieldWithSortOrderCreator;

public class FieldWithSortOrder implements Parcelable {
    public static final Parcelable.Creator<FieldWithSortOrder> CREATOR = new FieldWithSortOrderCreator();

    public final int c;
    public final String a;
    public final boolean b;

    public FieldWithSortOrder(int versionCode, String fieldName, boolean flag) {
        this.c = versionCode;
        this.a = fieldName;
        this.b = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FieldWithSortOrderCreator.writeToParcel(this, parcel);
    }
}
