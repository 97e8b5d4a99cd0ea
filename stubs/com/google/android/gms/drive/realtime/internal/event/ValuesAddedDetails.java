/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ValuesAddedDetails (not served): the data
 * that unnamed.ValuesAddedDetailsCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ValuesAddedDetailsCreator;

public class ValuesAddedDetails implements Parcelable {
    public static final Parcelable.Creator<ValuesAddedDetails> CREATOR = new ValuesAddedDetailsCreator();

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final String e;
    public final int f;

    public ValuesAddedDetails(int versionCode, int intField2, int intField3, int intField4,
            String stringField5, int intField6) {
        this.a = versionCode;
        this.b = intField2;
        this.c = intField3;
        this.d = intField4;
        this.e = stringField5;
        this.f = intField6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ValuesAddedDetailsCreator.writeToParcel(this, parcel);
    }
}
