/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.d (not served): the data
 * that unnamed.WobsListCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.WobsListCreator;

public class d implements Parcelable {
    public static final Parcelable.Creator<d> CREATOR = new WobsListCreator();

    private final int versionCode;
    public final String a;
    public final String b;
    public final ArrayList c;

    public d(int versionCode, String language, String str, ArrayList labels) {
        this.versionCode = versionCode;
        this.a = language;
        this.b = str;
        this.c = labels;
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
        WobsListCreator.writeList(this, parcel);
    }
}
