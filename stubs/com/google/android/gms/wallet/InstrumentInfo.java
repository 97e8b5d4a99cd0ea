/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.InstrumentInfo (not served),
 * with no fields: see EmptyParcelable.
 */
package com.google.android.gms.wallet;

import unnamed.EmptyParcelable;

public class InstrumentInfo extends EmptyParcelable {
    public static final Creator<InstrumentInfo> CREATOR =
            creator(InstrumentInfo::new, InstrumentInfo[]::new);
}
