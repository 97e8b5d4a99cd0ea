/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.ao (not served):
 * the data that unnamed.CallbackParcelableCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wearable.internal;

import android.os.IBinder;

public class ao {
    public final int a;
    private final IBinder binder;

    public ao(int packagedData, IBinder binder) {
        this.a = packagedData;
        this.binder = binder;
    }

    public IBinder a() {
        return binder;
    }
}
