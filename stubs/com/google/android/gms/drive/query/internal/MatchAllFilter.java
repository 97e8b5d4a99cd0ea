/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.MatchAllFilter
 * (not served): the data that unnamed.MatchAllFilterCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MatchAllFilterCreator;

public class MatchAllFilter implements Parcelable {
    public static final Parcelable.Creator<MatchAllFilter> CREATOR = new MatchAllFilterCreator();

    public final int a;

    public MatchAllFilter(int versionCode) {
        this.a = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MatchAllFilterCreator.writeToParcel(this, parcel);
    }
}
