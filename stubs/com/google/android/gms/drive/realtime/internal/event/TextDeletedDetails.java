/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.TextDeletedDetails (not served): the data
 * that unnamed.TextDeletedDetailsCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TextDeletedDetailsCreator;

public class TextDeletedDetails implements Parcelable {
    public static final Parcelable.Creator<TextDeletedDetails> CREATOR = new TextDeletedDetailsCreator();

    public final int a;
    public final int b;
    public final int c;

    public TextDeletedDetails(int versionCode, int intField2, int intField3) {
        this.a = versionCode;
        this.b = intField2;
        this.c = intField3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TextDeletedDetailsCreator.writeToParcel(this, parcel);
    }
}
