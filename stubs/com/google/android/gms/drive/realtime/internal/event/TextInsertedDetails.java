/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.TextInsertedDetails (not served): the data
 * that unnamed.TextInsertedDetailsCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TextInsertedDetailsCreator;

public class TextInsertedDetails implements Parcelable {
    public static final Parcelable.Creator<TextInsertedDetails> CREATOR = new TextInsertedDetailsCreator();

    public final int a;
    public final int b;
    public final int c;

    public TextInsertedDetails(int versionCode, int intField2, int intField3) {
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
        TextInsertedDetailsCreator.writeToParcel(this, parcel);
    }
}
