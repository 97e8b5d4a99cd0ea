/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.DeleteResourceRequest
 * (not served): the data that unnamed.DeleteResourceRequestCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class DeleteResourceRequest {
    public final int a;
    public final DriveId b;

    public DeleteResourceRequest(int i, DriveId driveId) {
        this.a = i;
        this.b = driveId;
    }
}
