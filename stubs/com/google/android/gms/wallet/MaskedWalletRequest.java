/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.MaskedWalletRequest (not
 * served): the data that unnamed.MaskedWalletRequestCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;

/**
 * Unlike the public Play Services MaskedWalletRequest, which implements Parcelable and has a
 * CREATOR, this stub implements neither, so it cannot be written to or read from a Parcel on its
 * own.
 */
public class MaskedWalletRequest {
    private final int field1;
    public final String a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final String e;
    public final String f;
    public final String g;
    public final Cart h;
    public final boolean i;
    public final boolean j;
    public final CountrySpecification[] k;
    public final boolean l;
    public final boolean m;
    public final ArrayList n;

    public MaskedWalletRequest(int field1, String field2, boolean field3, boolean field4,
            boolean field5, String field6, String field7, String field8, Cart cart, boolean field10,
            boolean field11, CountrySpecification[] field12, boolean field13, boolean field14,
            ArrayList field15) {
        this.field1 = field1;
        this.a = field2;
        this.b = field3;
        this.c = field4;
        this.d = field5;
        this.e = field6;
        this.f = field7;
        this.g = field8;
        this.h = cart;
        this.i = field10;
        this.j = field11;
        this.k = field12;
        this.l = field13;
        this.m = field14;
        this.n = field15;
    }

    public int a() {
        return field1;
    }
}
