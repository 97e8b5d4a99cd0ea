/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.OpenFileIntentSenderRequest (not served): the data that
 * unnamed.OpenFileIntentSenderRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.DriveId;

public class OpenFileIntentSenderRequest {
    public final int a;
    public final String b;
    public final String[] c;
    public final DriveId d;

    public OpenFileIntentSenderRequest(int versionCode, String string, String[] strings,
            DriveId driveId) {
        this.a = versionCode;
        this.b = string;
        this.c = strings;
        this.d = driveId;
    }
}
