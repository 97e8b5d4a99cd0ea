/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.g (not served): the data
 * that unnamed.WobsMoneyCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WobsMoneyCreator;

/**
 * Keeps its seven constructor values in final fields, the first private behind a(). writeToParcel
 * passes only the parcel to WobsMoneyCreator.writeMoney.
 */
public class g implements Parcelable {
    public static final Parcelable.Creator<g> CREATOR = new WobsMoneyCreator();

    private final int versionCode;
    public final int a;
    public final String b;
    public final double c;
    public final String d;
    public final long e;
    public final int f;

    public g(int versionCode, int type, String currencyCode, double value, String outputCurrency,
            long outputValue, int language) {
        this.versionCode = versionCode;
        this.a = type;
        this.b = currencyCode;
        this.c = value;
        this.d = outputCurrency;
        this.e = outputValue;
        this.f = language;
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
        WobsMoneyCreator.writeMoney(this, parcel);
    }
}
