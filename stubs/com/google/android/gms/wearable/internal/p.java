package com.google.android.gms.wearable.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.p (not served):
 * the data that unnamed.VersionInfoParcelableCreator reads and writes, with the members it calls.
 */
public class p {
    public final int a;
    public final int b;
    public final int c;

    public p(int version, int apkVersion, int installationInfo) {
        this.a = version;
        this.b = apkVersion;
        this.c = installationInfo;
    }
}
