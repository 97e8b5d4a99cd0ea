/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.GetMetadataRequest
 * (not served): the data that unnamed.GetMetadataRequestCreator reads and writes, with the members
 * it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class GetMetadataRequest {
    public final int a;
    public final DriveId b;

    public GetMetadataRequest(int i, DriveId driveId) {
        this.a = i;
        this.b = driveId;
    }
}
