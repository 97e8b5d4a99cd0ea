/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.Asset (not served): the
 * data that unnamed.AssetCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class Asset {
    public final int a;
    private final byte[] data;
    private final String id;
    public final ParcelFileDescriptor b;
    public final Uri c;

    public Asset(int versionCode, byte[] data, String id, ParcelFileDescriptor fileDescriptor,
            Uri uri) {
        this.a = versionCode;
        this.data = data;
        this.id = id;
        this.b = fileDescriptor;
        this.c = uri;
    }

    public byte[] a() {
        return data;
    }

    public String b() {
        return id;
    }
}
