/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.CreateFolderRequest
 * (not served): the data that unnamed.CreateFolderRequestCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class CreateFolderRequest {
    public final int a;
    public final DriveId b;
    public final MetadataBundle c;

    public CreateFolderRequest(int i, DriveId driveId, MetadataBundle metadataBundle) {
        this.a = i;
        this.b = driveId;
        this.c = metadataBundle;
    }
}
