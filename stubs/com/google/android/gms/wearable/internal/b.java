/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.b (not served):
 * the data that unnamed.IntentFilterListenerParcelableCreator reads and writes, with the members
 * it calls.
 */
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;

public class b {
    public final int a;
    private final IBinder callbackBinder;
    public final IntentFilter[] c;

    public b(int packagedInfo, IBinder callbackBinder, IntentFilter[] intentFilters) {
        this.a = packagedInfo;
        this.callbackBinder = callbackBinder;
        this.c = intentFilters;
    }

    public IBinder a() {
        return callbackBinder;
    }
}
