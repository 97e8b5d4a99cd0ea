/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.Operator (not
 * served): the data that unnamed.OperatorCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.OperatorCreator;

public class Operator implements Parcelable {
    public static final Parcelable.Creator<Operator> CREATOR = new OperatorCreator();

    public final int k;
    public final String j;

    public Operator(int versionCode, String name) {
        this.k = versionCode;
        this.j = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        OperatorCreator.writeToParcel(this, parcel);
    }
}
