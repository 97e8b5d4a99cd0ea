/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.ai (not served):
 * the data that unnamed.CapabilityInfoParcelableCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CapabilityInfoParcelableCreator;

public class ai implements Parcelable {
    public static final Parcelable.Creator<ai> CREATOR = new CapabilityInfoParcelableCreator();

    public final int a;
    private final String name;
    private final String nodeId;

    public ai(int version, String name, String nodeId) {
        this.a = version;
        this.name = name;
        this.nodeId = nodeId;
    }

    public String a() {
        return name;
    }

    public String b() {
        return nodeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CapabilityInfoParcelableCreator.writeToParcel(this, parcel);
    }
}
