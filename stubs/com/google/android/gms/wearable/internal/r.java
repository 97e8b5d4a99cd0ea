/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.r (not served):
 * the data that unnamed.ChannelParcelableCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.c;

public class r {
    public final int a;
    public final int b;
    public final c c;

    public r(int version, int statusCode, c nodeParcelable) {
        this.a = version;
        this.b = statusCode;
        this.c = nodeParcelable;
    }
}
