package com.google.android.gms.wearable.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.z (not served):
 * the data that unnamed.WearableChannelCreator reads and writes, with the members it calls.
 */
public class z {
    public final int a;
    public final int b;
    public final ai c;

    public z(int versionCode, int statusCode, ai roomInfo) {
        this.a = versionCode;
        this.b = statusCode;
        this.c = roomInfo;
    }
}
