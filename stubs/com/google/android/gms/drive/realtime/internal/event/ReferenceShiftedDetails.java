/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ReferenceShiftedDetails (not served): the
 * data that unnamed.ReferenceShiftedDetailsCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ReferenceShiftedDetailsCreator;

public class ReferenceShiftedDetails implements Parcelable {
    public static final Parcelable.Creator<ReferenceShiftedDetails> CREATOR = new ReferenceShiftedDetailsCreator();

    public final int a;
    public final String b;
    public final String c;
    public final int d;
    public final int e;

    public ReferenceShiftedDetails(int versionCode, String stringField2, String stringField3,
            int intField4, int intField5) {
        this.a = versionCode;
        this.b = stringField2;
        this.c = stringField3;
        this.d = intField4;
        this.e = intField5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ReferenceShiftedDetailsCreator.writeToParcel(this, parcel);
    }
}
