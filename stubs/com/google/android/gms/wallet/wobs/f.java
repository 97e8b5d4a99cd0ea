/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.f (not served): the data
 * that unnamed.WobsOfferCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WobsOfferCreator;

public class f implements Parcelable {
    public static final Parcelable.Creator<f> CREATOR = new WobsOfferCreator();

    private final int versionCode;
    public final String a;
    public final g b;
    public final String c;
    public final l d;

    public f(int versionCode, String title, g reward, String redemptionChannels, l ti) {
        this.versionCode = versionCode;
        this.a = title;
        this.b = reward;
        this.c = redemptionChannels;
        this.d = ti;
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
        WobsOfferCreator.writeOffer(this, parcel, flags);
    }
}
