/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.CreateFileRequest
 * (not served): the data that unnamed.CreateFileRequestCreator reads and writes, with the members
 * it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class CreateFileRequest {
    public final int a;
    public final DriveId b;
    public final MetadataBundle c;
    public final Contents d;
    public final Integer e;
    public final boolean f;
    public final String g;

    public CreateFileRequest(int i, DriveId driveId, MetadataBundle metadataBundle,
            Contents contents, Integer num, boolean flag, String str) {
        this.a = i;
        this.b = driveId;
        this.c = metadataBundle;
        this.d = contents;
        this.e = num;
        this.f = flag;
        this.g = str;
    }
}
