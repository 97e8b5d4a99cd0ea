/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.metadata.internal.MetadataBundle (not served): the data that
 * unnamed.MetadataBundleCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MetadataBundleCreator;

public class MetadataBundle implements Parcelable {
    public static final Parcelable.Creator<MetadataBundle> CREATOR = new MetadataBundleCreator();

    public final int a;
    public final Bundle b;

    public MetadataBundle(int versionCode, Bundle bundle) {
        this.a = versionCode;
        this.b = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MetadataBundleCreator.writeToParcel(this, parcel);
    }
}
