/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.CloseContentsAndUpdateMetadataRequest (not served): the
 * data that unnamed.CloseContentsAndUpdateMetadataRequestCreator reads and writes, with the
 * members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class CloseContentsAndUpdateMetadataRequest {
    public final int a;
    public final DriveId b;
    public final MetadataBundle c;
    public final Contents d;
    public final boolean e;
    public final String f;

    public CloseContentsAndUpdateMetadataRequest(int i, DriveId driveId,
            MetadataBundle metadataBundle, Contents contents, boolean flag, String str) {
        this.a = i;
        this.b = driveId;
        this.c = metadataBundle;
        this.d = contents;
        this.e = flag;
        this.f = str;
    }
}
