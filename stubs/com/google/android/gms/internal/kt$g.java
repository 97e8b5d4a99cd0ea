/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt$g (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.internal;

import unnamed.EmptyParcelable;

public class kt$g extends EmptyParcelable {
    public static final Creator<kt$g> CREATOR = creator(kt$g::new, kt$g[]::new);
}
