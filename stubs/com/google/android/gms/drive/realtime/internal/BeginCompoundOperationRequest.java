package com.google.android.gms.drive.realtime.internal;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.BeginCompoundOperationRequest (not served): the
 * data that unnamed.BeginCompoundOperationRequestCreator reads and writes, with the members it
 * calls.
 */
public class BeginCompoundOperationRequest {
    public final int a;
    public final boolean b;
    public final String c;

    public BeginCompoundOperationRequest(int versionCode, boolean booleanField2,
            String stringField3) {
        this.a = versionCode;
        this.b = booleanField2;
        this.c = stringField3;
    }
}
