/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.Query (not served): the
 * data that unnamed.QueryCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.LogicalFilter;

import unnamed.QueryCreator;

public class Query implements Parcelable {
    public static final Parcelable.Creator<Query> CREATOR = new QueryCreator();

    public final int d;
    public final LogicalFilter a;
    public final String b;
    public final SortOrder c;

    public Query(int versionCode, LogicalFilter filter, String text, SortOrder sortOrder) {
        this.d = versionCode;
        this.a = filter;
        this.b = text;
        this.c = sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        QueryCreator.writeToParcel(this, parcel, flags);
    }
}
