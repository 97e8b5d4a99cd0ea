/**
 * Stand-in for the Play Services class com.google.android.gms.drive.StorageStats (not served),
 * with no fields: see EmptyParcelable.
 */
package com.google.android.gms.drive;

import unnamed.EmptyParcelable;

public class StorageStats extends EmptyParcelable {
    public static final Creator<StorageStats> CREATOR =
            creator(StorageStats::new, StorageStats[]::new);
}
