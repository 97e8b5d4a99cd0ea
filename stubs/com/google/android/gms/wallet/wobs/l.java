/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.l (not served): the data
 * that unnamed.WobsTimeRangeCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WobsTimeRangeCreator;

public class l implements Parcelable {
    public static final Parcelable.Creator<l> CREATOR = new WobsTimeRangeCreator();

    private final int versionCode;
    public final long a;
    public final long b;

    public l(int versionCode, long startDate, long endDate) {
        this.versionCode = versionCode;
        this.a = startDate;
        this.b = endDate;
    }

    public int a() {
        return versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        WobsTimeRangeCreator.writeTimeRange(this, parcel);
    }
}
