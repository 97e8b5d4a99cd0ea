/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.OnStorageStatsResponse (not served): the data that
 * unnamed.OnStorageStatsResponseCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.StorageStats;

public class OnStorageStatsResponse {
    public final int a;
    public final StorageStats b;

    public OnStorageStatsResponse(int versionCode, StorageStats stats) {
        this.a = versionCode;
        this.b = stats;
    }
}
