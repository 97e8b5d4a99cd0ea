package com.google.android.gms.drive.realtime.internal;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.EndCompoundOperationRequest (not served): the
 * data that unnamed.EndCompoundOperationRequestCreator reads and writes, with the members it
 * calls.
 */
public class EndCompoundOperationRequest {
    public final int a;

    public EndCompoundOperationRequest(int versionCode) {
        this.a = versionCode;
    }
}
