/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.AuthorizeAccessRequest (not served): the data that
 * unnamed.AuthorizeAccessRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class AuthorizeAccessRequest {
    public final int a;
    public final long b;
    public final DriveId c;

    public AuthorizeAccessRequest(int versionCode, long longValue, DriveId driveId) {
        this.a = versionCode;
        this.b = longValue;
        this.c = driveId;
    }
}
