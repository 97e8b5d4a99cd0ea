package com.google.android.gms.wearable.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.aq (not served):
 * the data that unnamed.VersionParcelableCreator reads and writes, with the members it calls.
 */
public class aq {
    public final int a;
    public final int b;
    public final int c;

    public aq(int majorVersion, int versionCode, int version) {
        this.a = majorVersion;
        this.b = versionCode;
        this.c = version;
    }
}
