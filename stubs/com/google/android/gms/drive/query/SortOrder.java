/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.SortOrder (not served):
 * the data that unnamed.SortOrderCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.SortOrderCreator;

public class SortOrder implements Parcelable {
    public static final Parcelable.Creator<SortOrder> CREATOR = new SortOrderCreator();

    public final int b;
    public final ArrayList a;

    public SortOrder(int versionCode, ArrayList list) {
        this.b = versionCode;
        this.a = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SortOrderCreator.writeToParcel(this, parcel);
    }
}
