/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.OpenContentsRequest
 * (not served): the data that unnamed.OpenContentsRequestCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OpenContentsRequest {
    public final int a;
    public final DriveId b;
    public final int c;

    public OpenContentsRequest(int versionCode, DriveId driveId, int intValue) {
        this.a = versionCode;
        this.b = driveId;
        this.c = intValue;
    }
}
