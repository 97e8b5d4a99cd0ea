/**
 * Stand-in for the Play Services class com.google.android.gms.common.data.DataHolder (not served),
 * with no fields: see EmptyParcelable.
 */
package com.google.android.gms.common.data;

import unnamed.EmptyParcelable;

public class DataHolder extends EmptyParcelable {
    public static final Creator<DataHolder> CREATOR = creator(DataHolder::new, DataHolder[]::new);
}
