/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$c (not served): the data
 * that unnamed.TitledCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

import unnamed.TitledCreator;

public class kt$c implements Parcelable {
    public static final Parcelable.Creator<kt$c> CREATOR = new TitledCreator();

    private final Set<Integer> hashSet;
    private final int intField1;
    private final String stringField2;

    public kt$c(Set<Integer> hashSet, int intField1, String stringField2) {
        this.hashSet = hashSet;
        this.intField1 = intField1;
        this.stringField2 = stringField2;
    }

    public Set<Integer> e() {
        return hashSet;
    }

    public int f() {
        return intField1;
    }

    public String g() {
        return stringField2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TitledCreator.writeTitled(this, parcel);
    }
}
