/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.m (not served):
 * the data that unnamed.DataItemParcelableCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wearable.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DataItemParcelableCreator;

/**
 * Keeps the version code public in a, and the Uri, Bundle and bytes behind b(), d() and c().
 * writeToParcel passes the parcel and flags to DataItemParcelableCreator.
 */
public class m implements Parcelable {
    public static final Parcelable.Creator<m> CREATOR = new DataItemParcelableCreator();

    public final int a;
    private final Uri uri;
    private final Bundle assets;
    private final byte[] data;

    public m(int version, Uri uri, Bundle assets, byte[] data) {
        this.a = version;
        this.uri = uri;
        this.assets = assets;
        this.data = data;
    }

    public Uri b() {
        return uri;
    }

    public Bundle d() {
        return assets;
    }

    public byte[] c() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataItemParcelableCreator.writeToParcel(this, parcel, flags);
    }
}
