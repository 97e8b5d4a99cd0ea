/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.j (not served): the data
 * that unnamed.WobsPairCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WobsPairCreator;

public class j implements Parcelable {
    public static final Parcelable.Creator<j> CREATOR = new WobsPairCreator();

    private final int versionCode;
    public final String a;
    public final String b;

    public j(int versionCode, String labelCode, String str) {
        this.versionCode = versionCode;
        this.a = labelCode;
        this.b = str;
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
        WobsPairCreator.writePair(this, parcel);
    }
}
