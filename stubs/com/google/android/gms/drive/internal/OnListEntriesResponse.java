/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.OnListEntriesResponse
 * (not served): the data that unnamed.OnListEntriesResponseCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.data.DataHolder;

public class OnListEntriesResponse {
    public final int a;
    public final DataHolder b;
    public final boolean c;

    public OnListEntriesResponse(int versionCode, DataHolder holder, boolean flag) {
        this.a = versionCode;
        this.b = holder;
        this.c = flag;
    }
}
