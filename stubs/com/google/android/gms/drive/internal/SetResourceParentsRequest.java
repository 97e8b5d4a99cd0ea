/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.SetResourceParentsRequest (not served): the data that
 * unnamed.SetResourceParentsRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

import java.util.ArrayList;

public class SetResourceParentsRequest {
    public final int a;
    public final DriveId b;
    public final ArrayList c;

    public SetResourceParentsRequest(int versionCode, DriveId driveId, ArrayList parentIds) {
        this.a = versionCode;
        this.b = driveId;
        this.c = parentIds;
    }
}
