package com.google.android.gms.wallet;

/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.ProxyCard (not served): the
 * data that unnamed.ProxyCardCreator reads and writes, with the members it calls.
 */
public class ProxyCard {
    private final int field1;
    public final String a;
    public final String b;
    public final int c;
    public final int d;

    public ProxyCard(int field1, String field2, String field3, int field4, int field5) {
        this.field1 = field1;
        this.a = field2;
        this.b = field3;
        this.c = field4;
        this.d = field5;
    }

    public int a() {
        return field1;
    }
}
