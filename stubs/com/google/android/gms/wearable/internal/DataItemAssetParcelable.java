package com.google.android.gms.wearable.internal;

/**
 * Stand-in for the Play Services class
 * com.google.android.gms.wearable.internal.DataItemAssetParcelable (not served): the data that
 * unnamed.DataItemAssetParcelableCreator reads and writes, with the members it calls.
 */
public class DataItemAssetParcelable {
    public final int a;
    private final String id;
    private final String key;

    public DataItemAssetParcelable(int version, String id, String key) {
        this.a = version;
        this.id = id;
        this.key = key;
    }

    public String b() {
        return id;
    }

    public String c() {
        return key;
    }
}
