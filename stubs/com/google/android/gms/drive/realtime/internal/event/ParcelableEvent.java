/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ParcelableEvent (not served): the data that
 * unnamed.ParcelableEventCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableEventCreator;

public class ParcelableEvent implements Parcelable {
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelableEventCreator();

    public final int a;
    public final String b;
    public final String c;
    public final boolean d;
    public final String e;
    public final String f;
    public final TextInsertedDetails g;
    public final TextDeletedDetails h;
    public final ValuesAddedDetails i;
    public final ValuesRemovedDetails j;
    public final ValuesSetDetails k;
    public final ValueChangedDetails l;
    public final ReferenceShiftedDetails m;

    public ParcelableEvent(int versionCode, String stringField2, String stringField3,
            boolean booleanField4, String stringField5, String stringField6,
            TextInsertedDetails textInsertedDetails, TextDeletedDetails textDeletedDetails,
            ValuesAddedDetails valuesAddedDetails, ValuesRemovedDetails valuesRemovedDetails,
            ValuesSetDetails valuesSetDetails, ValueChangedDetails valueChangedDetails,
            ReferenceShiftedDetails referenceShiftedDetails) {
        this.a = versionCode;
        this.b = stringField2;
        this.c = stringField3;
        this.d = booleanField4;
        this.e = stringField5;
        this.f = stringField6;
        this.g = textInsertedDetails;
        this.h = textDeletedDetails;
        this.i = valuesAddedDetails;
        this.j = valuesRemovedDetails;
        this.k = valuesSetDetails;
        this.l = valueChangedDetails;
        this.m = referenceShiftedDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableEventCreator.writeToParcel(this, parcel, flags);
    }
}
