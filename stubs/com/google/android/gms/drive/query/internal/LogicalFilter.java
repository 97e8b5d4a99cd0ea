/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.LogicalFilter
 * (not served): the data that unnamed.LogicalFilterCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.LogicalFilterCreator;

public class LogicalFilter implements Parcelable {
    public static final Parcelable.Creator<LogicalFilter> CREATOR = new LogicalFilterCreator();

    public final int c;
    public final Operator a;
    public final ArrayList b;

    public LogicalFilter(int versionCode, Operator operator, ArrayList list) {
        this.c = versionCode;
        this.a = operator;
        this.b = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LogicalFilterCreator.writeToParcel(this, parcel, flags);
    }
}
