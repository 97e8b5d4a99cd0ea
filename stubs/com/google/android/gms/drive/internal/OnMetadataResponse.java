/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.OnMetadataResponse
 * (not served): the data that unnamed.OnMetadataResponseCreator reads and writes, with the members
 * it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class OnMetadataResponse {
    public final int a;
    public final MetadataBundle b;

    public OnMetadataResponse(int versionCode, MetadataBundle bundle) {
        this.a = versionCode;
        this.b = bundle;
    }
}
