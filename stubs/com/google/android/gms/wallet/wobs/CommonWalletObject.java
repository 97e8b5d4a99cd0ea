/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.wobs.CommonWalletObject (not
 * served): the data that unnamed.CommonWalletObjectCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.CommonWalletObjectCreator;

/**
 * Holds the constructor's values in public fields, of which only a can change, with the first
 * value kept private behind b(). The class's CREATOR is a CommonWalletObjectCreator, and
 * writeToParcel passes the object, parcel and flags to that class's writeCommonWalletObject.
 */
public class CommonWalletObject implements Parcelable {
    public static final Parcelable.Creator<CommonWalletObject> CREATOR = new CommonWalletObjectCreator();

    private final int field1;
    public String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final int i;
    public final ArrayList j;
    public final l k;
    public final ArrayList l;
    public final String m;
    public final String n;
    public final ArrayList o;
    public final boolean p;
    public final ArrayList q;
    public final ArrayList r;
    public final ArrayList s;

    public CommonWalletObject(int field1, String field2, String field3, String field4, String field5,
            String field6, String field7, String field8, String field9, int field10,
            ArrayList field11, l field12, ArrayList field13, String field14, String field15,
            ArrayList field16, boolean field17, ArrayList field18, ArrayList field19,
            ArrayList field20) {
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
    }

    public int b() {
        return field1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CommonWalletObjectCreator.writeCommonWalletObject(this, parcel, flags);
    }
}
