package com.google.android.gms.drive.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.CreateContentsRequest
 * (not served): the data that unnamed.CreateContentsRequestCreator reads and writes, with the
 * members it calls.
 */
public class CreateContentsRequest {
    public final int a;

    public CreateContentsRequest(int i) {
        this.a = i;
    }
}
