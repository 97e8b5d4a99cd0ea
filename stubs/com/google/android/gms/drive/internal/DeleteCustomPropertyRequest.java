/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.DeleteCustomPropertyRequest (not served): the data that
 * unnamed.DeleteCustomPropertyRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.CustomPropertyKey;

public class DeleteCustomPropertyRequest {
    public final int a;
    public final DriveId b;
    public final CustomPropertyKey c;

    public DeleteCustomPropertyRequest(int i, DriveId driveId, CustomPropertyKey customPropertyKey) {
        this.a = i;
        this.b = driveId;
        this.c = customPropertyKey;
    }
}
