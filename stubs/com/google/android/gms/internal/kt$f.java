/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$f (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.internal;

import unnamed.EmptyParcelable;

public class kt$f extends EmptyParcelable {
    public static final Creator<kt$f> CREATOR = creator(kt$f::new, kt$f[]::new);
}
