package com.google.android.gms.drive.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.OnSyncMoreResponse
 * (not served): the data that unnamed.OnSyncMoreResponseCreator reads and writes, with the members
 * it calls.
 */
public class OnSyncMoreResponse {
    public final int a;
    public final boolean b;

    public OnSyncMoreResponse(int versionCode, boolean flag) {
        this.a = versionCode;
        this.b = flag;
    }
}
