/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$b (not served): the data
 * that unnamed.NestedCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

import unnamed.NestedCreator;

public class kt$b implements Parcelable {
    public static final Parcelable.Creator<kt$b> CREATOR = new NestedCreator();

    private final Set<Integer> hashSet;
    private final int intField1;
    private final kt$b$a parcelableField2;
    private final kt$b$b parcelableField3;
    private final int intField4;

    public kt$b(Set<Integer> hashSet, int intField1, kt$b$a parcelableField2,
            kt$b$b parcelableField3, int intField4) {
        this.hashSet = hashSet;
        this.intField1 = intField1;
        this.parcelableField2 = parcelableField2;
        this.parcelableField3 = parcelableField3;
        this.intField4 = intField4;
    }

    public Set<Integer> e() {
        return hashSet;
    }

    public int f() {
        return intField1;
    }

    public kt$b$a g() {
        return parcelableField2;
    }

    public kt$b$b h() {
        return parcelableField3;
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
        NestedCreator.writeNested(this, parcel, flags);
    }
}
