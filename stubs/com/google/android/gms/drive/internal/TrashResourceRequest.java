/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.TrashResourceRequest
 * (not served): the data that unnamed.TrashResourceRequestCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class TrashResourceRequest {
    public final int a;
    public final DriveId b;

    public TrashResourceRequest(int versionCode, DriveId driveId) {
        this.a = versionCode;
        this.b = driveId;
    }
}
