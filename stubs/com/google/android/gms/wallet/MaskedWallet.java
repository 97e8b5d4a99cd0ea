/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.MaskedWallet (not served):
 * the data that unnamed.MaskedWalletCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * Unlike the public Play Services MaskedWallet, which implements Parcelable and has a CREATOR,
 * this stub implements neither, so it cannot be written to or read from a Parcel on its own.
 */
public class MaskedWallet {
    private final int field1;
    public final String a;
    public final String b;
    public final String[] c;
    public final String d;
    public final Address e;
    public final Address f;
    public final LoyaltyWalletObject[] g;
    public final OfferWalletObject[] h;
    public final UserAddress i;
    public final UserAddress j;
    public final InstrumentInfo[] k;

    public MaskedWallet(int field1, String field2, String field3, String[] field4, String field5,
            Address field6, Address field7, LoyaltyWalletObject[] field8, OfferWalletObject[] field9,
            UserAddress field10, UserAddress field11, InstrumentInfo[] field12) {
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
    }

    public int a() {
        return field1;
    }
}
