/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.c (not served): the data
 * that unnamed.WearableConnectionInfoCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WearableConnectionInfoCreator;

/**
 * Keeps the version code in public field a and the other five values behind a() to e().
 * writeToParcel passes only the parcel to WearableConnectionInfoCreator.
 */
public class c implements Parcelable {
    public static final Parcelable.Creator<c> CREATOR = new WearableConnectionInfoCreator();

    public final int a;
    private final String name;
    private final String address;
    private final int type;
    private final int role;
    private final boolean enabled;

    public c(int versionCode, String name, String address, int type, int role, boolean enabled) {
        this.a = versionCode;
        this.name = name;
        this.address = address;
        this.type = type;
        this.role = role;
        this.enabled = enabled;
    }

    public String a() {
        return name;
    }

    public String b() {
        return address;
    }

    public int c() {
        return type;
    }

    public int d() {
        return role;
    }

    public boolean e() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        WearableConnectionInfoCreator.writeConnectionInfo(this, parcel);
    }
}
