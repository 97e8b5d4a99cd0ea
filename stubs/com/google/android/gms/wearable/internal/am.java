package com.google.android.gms.wearable.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.am (not served):
 * the data that unnamed.ListenerParcelableCreator reads and writes, with the members it calls.
 */
public class am {
    public final int a;
    public final int b;
    public final m c;

    public am(int packagedInfo, int version, m dataItem) {
        this.a = packagedInfo;
        this.b = version;
        this.c = dataItem;
    }
}
