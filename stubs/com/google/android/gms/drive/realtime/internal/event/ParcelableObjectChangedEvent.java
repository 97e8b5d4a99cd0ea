/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ParcelableObjectChangedEvent (not served):
 * the data that unnamed.ParcelableObjectChangedEventCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableObjectChangedEventCreator;

public class ParcelableObjectChangedEvent implements Parcelable {
    public static final Parcelable.Creator<ParcelableObjectChangedEvent> CREATOR = new ParcelableObjectChangedEventCreator();

    public final int a;
    public final String b;
    public final String c;
    public final boolean d;
    public final String e;
    public final String f;
    public final int g;
    public final int h;

    public ParcelableObjectChangedEvent(int versionCode, String stringField2, String stringField3,
            boolean booleanField4, String stringField5, String stringField6, int intField7,
            int intField8) {
        this.a = versionCode;
        this.b = stringField2;
        this.c = stringField3;
        this.d = booleanField4;
        this.e = stringField5;
        this.f = stringField6;
        this.g = intField7;
        this.h = intField8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableObjectChangedEventCreator.writeToParcel(this, parcel);
    }
}
