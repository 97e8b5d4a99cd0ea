package com.google.android.gms.wallet;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.wallet.NotifyTransactionStatusRequest (not served): the data that
 * unnamed.NotifyTransactionStatusRequestCreator reads and writes, with the members it calls.
 */
public class NotifyTransactionStatusRequest {
    public final int a;
    public final String b;
    public final int c;
    public final String d;

    public NotifyTransactionStatusRequest(int field1, String field2, int field3, String field4) {
        this.a = field1;
        this.b = field2;
        this.c = field3;
        this.d = field4;
    }
}
