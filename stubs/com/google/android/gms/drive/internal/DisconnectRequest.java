package com.google.android.gms.drive.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.DisconnectRequest
 * (not served): the data that unnamed.DisconnectRequestCreator reads and writes, with the members
 * it calls.
 */
public class DisconnectRequest {
    public final int a;

    public DisconnectRequest(int i) {
        this.a = i;
    }
}
