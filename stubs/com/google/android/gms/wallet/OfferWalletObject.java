/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.OfferWalletObject (not
 * served): the data that unnamed.OfferWalletObjectCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

import unnamed.OfferWalletObjectCreator;

public class OfferWalletObject implements Parcelable {
    public static final Parcelable.Creator<OfferWalletObject> CREATOR = new OfferWalletObjectCreator();

    private final int field1;
    public final String a;
    public final String b;
    public final CommonWalletObject c;

    public OfferWalletObject(int field1, String field2, String field3,
            CommonWalletObject commonWalletObject) {
        this.field1 = field1;
        this.a = field2;
        this.b = field3;
        this.c = commonWalletObject;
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
        OfferWalletObjectCreator.writeOfferWalletObject(this, parcel, flags);
    }
}
