package com.google.android.gms.drive.internal;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.GetDriveIdFromUniqueIdentifierRequest (not served): the
 * data that unnamed.GetDriveIdFromUniqueIdentifierRequestCreator reads and writes, with the
 * members it calls.
 */
public class GetDriveIdFromUniqueIdentifierRequest {
    public final int a;
    public final String b;
    public final boolean c;

    public GetDriveIdFromUniqueIdentifierRequest(int i, String str, boolean flag) {
        this.a = i;
        this.b = str;
        this.c = flag;
    }
}
