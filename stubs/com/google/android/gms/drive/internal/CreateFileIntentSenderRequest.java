/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.CreateFileIntentSenderRequest (not served): the data that
 * unnamed.CreateFileIntentSenderRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class CreateFileIntentSenderRequest {
    public final int a;
    public final MetadataBundle b;
    public final int c;
    public final String d;
    public final DriveId e;
    public final Integer f;

    public CreateFileIntentSenderRequest(int i, MetadataBundle metadataBundle, int j, String str,
            DriveId driveId, Integer num) {
        this.a = i;
        this.b = metadataBundle;
        this.c = j;
        this.d = str;
        this.e = driveId;
        this.f = num;
    }
}
