/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.as (not served):
 * the data that unnamed.ConnectionResultParcelableCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.wearable.internal;

import java.util.ArrayList;

public class as {
    public final int a;
    public final int b;
    public final long c;
    public final ArrayList d;

    public as(int status, int version, long availableCapacityBytes, ArrayList connectedNodes) {
        this.a = status;
        this.b = version;
        this.c = availableCapacityBytes;
        this.d = connectedNodes;
    }
}
