/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.RemoveEventListenerRequest (not served): the data that
 * unnamed.RemoveEventListenerRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class RemoveEventListenerRequest {
    public final int a;
    public final DriveId b;
    public final int c;

    public RemoveEventListenerRequest(int versionCode, DriveId driveId, int intValue) {
        this.a = versionCode;
        this.b = driveId;
        this.c = intValue;
    }
}
