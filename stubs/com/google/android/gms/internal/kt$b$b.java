/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$b$b (not served): the
 * data that unnamed.LabelCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

import unnamed.LabelCreator;

public class kt$b$b implements Parcelable {
    public static final Parcelable.Creator<kt$b$b> CREATOR = new LabelCreator();

    private final Set<Integer> hashSet;
    private final int intField1;
    private final int intField2;
    private final String stringField3;
    private final int intField4;

    public kt$b$b(Set<Integer> hashSet, int intField1, int intField2, String stringField3,
            int intField4) {
        this.hashSet = hashSet;
        this.intField1 = intField1;
        this.intField2 = intField2;
        this.stringField3 = stringField3;
        this.intField4 = intField4;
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

    public String h() {
        return stringField3;
    }

    public int i() {
        return intField4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LabelCreator.writeLabel(this, parcel);
    }
}
