/**
 * Stand-in for the Play Services class
 * com.google.android.gms.identity.intents.model.CountrySpecification (not served): the data that
 * unnamed.CountrySpecificationCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CountrySpecificationCreator;

public class CountrySpecification implements Parcelable {
    public static final Parcelable.Creator<CountrySpecification> CREATOR = new CountrySpecificationCreator();

    private final int v;
    public final String a;

    public CountrySpecification(int v, String alpha2CountryCode) {
        this.v = v;
        this.a = alpha2CountryCode;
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
        CountrySpecificationCreator.writeCountrySpecification(this, parcel);
    }
}
