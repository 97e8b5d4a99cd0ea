/**
 * Stand-in for the Play Services class com.google.android.gms.drive.DriveId (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.drive;

import unnamed.EmptyParcelable;

public class DriveId extends EmptyParcelable {
    public static final Creator<DriveId> CREATOR = creator(DriveId::new, DriveId[]::new);
}
