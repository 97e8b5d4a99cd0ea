package com.google.android.gms.drive.internal;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.OnLoadRealtimeResponse (not served): the data that
 * unnamed.OnLoadRealtimeResponseCreator reads and writes, with the members it calls.
 */
public class OnLoadRealtimeResponse {
    public final int a;
    public final boolean b;

    public OnLoadRealtimeResponse(int versionCode, boolean flag) {
        this.a = versionCode;
        this.b = flag;
    }
}
