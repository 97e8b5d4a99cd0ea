/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.UpdateMetadataRequest
 * (not served): the data that unnamed.UpdateMetadataRequestCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class UpdateMetadataRequest {
    public final int a;
    public final DriveId b;
    public final MetadataBundle c;

    public UpdateMetadataRequest(int versionCode, DriveId driveId, MetadataBundle bundle) {
        this.a = versionCode;
        this.b = driveId;
        this.c = bundle;
    }
}
