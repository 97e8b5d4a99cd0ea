/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.CloseContentsRequest
 * (not served): the data that unnamed.CloseContentsRequestCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;

public class CloseContentsRequest {
    public final int a;
    public final Contents b;
    public final Boolean c;

    public CloseContentsRequest(int i, Contents contents, Boolean bool) {
        this.a = i;
        this.b = contents;
        this.c = bool;
    }
}
