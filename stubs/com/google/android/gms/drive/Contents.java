/**
 * Stand-in for the Play Services class com.google.android.gms.drive.Contents (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.drive;

import unnamed.EmptyParcelable;

public class Contents extends EmptyParcelable {
    public static final Creator<Contents> CREATOR = creator(Contents::new, Contents[]::new);
}
