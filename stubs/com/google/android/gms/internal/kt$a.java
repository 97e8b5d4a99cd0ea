/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$a (not served): the data
 * that unnamed.CountersCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

import unnamed.CountersCreator;

public class kt$a implements Parcelable {
    public static final Parcelable.Creator<kt$a> CREATOR = new CountersCreator();

    private final Set<Integer> hashSet;
    private final int intField1;
    private final int intField2;
    private final int intField3;

    public kt$a(Set<Integer> hashSet, int intField1, int intField2, int intField3) {
        this.hashSet = hashSet;
        this.intField1 = intField1;
        this.intField2 = intField2;
        this.intField3 = intField3;
    }

    public Set<Integer> e() {
        return hashSet;
    }

    public int f() {
        return intField1;
    }

    public int g() {
        return intField2;
    }

    public int h() {
        return intField3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CountersCreator.writeCounters(this, parcel);
    }
}
