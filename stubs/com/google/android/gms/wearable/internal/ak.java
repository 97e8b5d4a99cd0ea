/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.ak (not served):
 * the data that unnamed.ConnectionInfoParcelableCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ConnectionInfoParcelableCreator;

public class ak implements Parcelable {
    public static final Parcelable.Creator<ak> CREATOR = new ConnectionInfoParcelableCreator();

    public final int a;
    public final String b;
    public final String c;
    public final long d;

    public ak(int version, String id, String name, long timestamp) {
        this.a = version;
        this.b = id;
        this.c = name;
        this.d = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ConnectionInfoParcelableCreator.writeToParcel(this, parcel);
    }
}
