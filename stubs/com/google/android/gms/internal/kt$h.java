/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$h (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.internal;

import unnamed.EmptyParcelable;

public class kt$h extends EmptyParcelable {
    public static final Creator<kt$h> CREATOR = creator(kt$h::new, kt$h[]::new);
}
