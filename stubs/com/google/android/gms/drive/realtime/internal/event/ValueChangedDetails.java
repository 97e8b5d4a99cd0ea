/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ValueChangedDetails (not served): the data
 * that unnamed.ValueChangedDetailsCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ValueChangedDetailsCreator;

public class ValueChangedDetails implements Parcelable {
    public static final Parcelable.Creator<ValueChangedDetails> CREATOR = new ValueChangedDetailsCreator();

    public final int a;
    public final int b;

    public ValueChangedDetails(int versionCode, int intField2) {
        this.a = versionCode;
        this.b = intField2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ValueChangedDetailsCreator.writeToParcel(this, parcel);
    }
}
