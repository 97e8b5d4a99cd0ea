/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.LoyaltyWalletObject (not
 * served): the data that unnamed.LoyaltyWalletObjectCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.f;
import com.google.android.gms.wallet.wobs.l;

import java.util.ArrayList;

import unnamed.LoyaltyWalletObjectCreator;

/**
 * The public LoyaltyWalletObject has named getters such as getId; this stub has none of them and
 * exposes its values only through public fields.
 */
public class LoyaltyWalletObject implements Parcelable {
    public static final Parcelable.Creator<LoyaltyWalletObject> CREATOR = new LoyaltyWalletObjectCreator();

    private final int field1;
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final String j;
    public final int k;
    public final ArrayList l;
    public final l m;
    public final ArrayList n;
    public final String o;
    public final String p;
    public final ArrayList q;
    public final boolean r;
    public final ArrayList s;
    public final ArrayList t;
    public final ArrayList u;
    public final f v;

    public LoyaltyWalletObject(int field1, String field2, String field3, String field4,
            String field5, String field6, String field7, String field8, String field9,
            String field10, String field11, int field12, ArrayList field13, l field14,
            ArrayList field15, String field16, String field17, ArrayList field18, boolean field19,
            ArrayList field20, ArrayList field21, ArrayList field22, f field23) {
        this.field1 = field1;
        this.a = field2;
        this.b = field3;
        this.c = field4;
        this.d = field5;
        this.e = field6;
        this.f = field7;
        this.g = field8;
        this.h = field9;
        this.i = field10;
        this.j = field11;
        this.k = field12;
        this.l = field13;
        this.m = field14;
        this.n = field15;
        this.o = field16;
        this.p = field17;
        this.q = field18;
        this.r = field19;
        this.s = field20;
        this.t = field21;
        this.u = field22;
        this.v = field23;
    }

    public int a() {
        return field1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LoyaltyWalletObjectCreator.writeLoyaltyWalletObject(this, parcel, flags);
    }
}
