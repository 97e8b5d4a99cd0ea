/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.p (not served): the data
 * that unnamed.WobsPlaceCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WobsPlaceCreator;

/**
 * Keeps its six constructor values in final fields, the first private behind a(). writeToParcel
 * passes the parcel and flags to WobsPlaceCreator.writePlace.
 */
public class p implements Parcelable {
    public static final Parcelable.Creator<p> CREATOR = new WobsPlaceCreator();

    private final int versionCode;
    public final String a;
    public final String b;
    public final l c;
    public final n d;
    public final n e;

    public p(int versionCode, String idReference, String title, l timeRange, n address,
            n nestedAddress) {
        this.versionCode = versionCode;
        this.a = idReference;
        this.b = title;
        this.c = timeRange;
        this.d = address;
        this.e = nestedAddress;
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
        WobsPlaceCreator.writePlace(this, parcel, flags);
    }
}
