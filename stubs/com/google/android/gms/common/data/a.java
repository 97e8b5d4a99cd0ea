/**
 * Stand-in for the Play Services class com.google.android.gms.common.data.a (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.common.data;

import unnamed.EmptyParcelable;

public class a extends EmptyParcelable {
    public static final Creator<a> CREATOR = creator(a::new, a[]::new);
}
