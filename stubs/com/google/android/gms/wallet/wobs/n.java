/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.n (not served): the data
 * that unnamed.WobsAddressCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WobsAddressCreator;

public class n implements Parcelable {
    public static final Parcelable.Creator<n> CREATOR = new WobsAddressCreator();

    private final int versionCode;
    public final String a;
    public final String b;

    public n(int versionCode, String address1, String str) {
        this.versionCode = versionCode;
        this.a = address1;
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
        WobsAddressCreator.writeAddress(this, parcel);
    }
}
