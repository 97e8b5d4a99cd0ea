/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$d (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.internal;

import unnamed.EmptyParcelable;

public class kt$d extends EmptyParcelable {
    public static final Creator<kt$d> CREATOR = creator(kt$d::new, kt$d[]::new);
}
