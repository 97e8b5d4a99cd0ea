/**
 * Stand-in for the Play Services class com.google.android.gms.identity.intents.model.UserAddress
 * (not served): the data that unnamed.UserAddressCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.UserAddressCreator;

/**
 * The public UserAddress has named getters such as getName and getAddress1; this stub has none of
 * them and exposes its values only through public fields.
 */
public class UserAddress implements Parcelable {
    public static final Parcelable.Creator<UserAddress> CREATOR = new UserAddressCreator();

    private final int v;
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
    public final String k;
    public final String l;
    public final boolean m;
    public final String n;
    public final String o;

    public UserAddress(int v, String name, String address1, String address2, String address3,
            String address4, String address5, String postalCode, String sortingCode, String city,
            String dependentLocality, String state, String countryCode, boolean isPostBox,
            String phoneNumber, String companyName) {
        this.v = v;
        this.a = name;
        this.b = address1;
        this.c = address2;
        this.d = address3;
        this.e = address4;
        this.f = address5;
        this.g = postalCode;
        this.h = sortingCode;
        this.i = city;
        this.j = dependentLocality;
        this.k = state;
        this.l = countryCode;
        this.m = isPostBox;
        this.n = phoneNumber;
        this.o = companyName;
    }

    public int a() {
        return v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UserAddressCreator.writeUserAddress(this, parcel);
    }
}
