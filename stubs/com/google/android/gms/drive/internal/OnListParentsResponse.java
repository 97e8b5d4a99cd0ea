/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.OnListParentsResponse
 * (not served): the data that unnamed.OnListParentsResponseCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.data.DataHolder;

public class OnListParentsResponse {
    public final int a;
    public final DataHolder b;

    public OnListParentsResponse(int versionCode, DataHolder holder) {
        this.a = versionCode;
        this.b = holder;
    }
}
