/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.b (not served): the data
 * that unnamed.WobsLabelCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WobsLabelCreator;

public class b implements Parcelable {
    public static final Parcelable.Creator<b> CREATOR = new WobsLabelCreator();

    private final int versionCode;
    public final String a;
    public final String b;

    public b(int versionCode, String language, String str) {
        this.versionCode = versionCode;
        this.a = language;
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
        WobsLabelCreator.writeLabel(this, parcel);
    }
}
