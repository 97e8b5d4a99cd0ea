/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.NotFilter (not
 * served): the data that unnamed.NotFilterCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NotFilterCreator;

public class NotFilter implements Parcelable {
    public static final Parcelable.Creator<NotFilter> CREATOR = new NotFilterCreator();

    public final int b;
    public final FilterHolder a;

    public NotFilter(int versionCode, FilterHolder filterHolder) {
        this.b = versionCode;
        this.a = filterHolder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        NotFilterCreator.writeToParcel(this, parcel, flags);
    }
}
