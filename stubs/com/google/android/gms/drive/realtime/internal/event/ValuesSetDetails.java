/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ValuesSetDetails (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.drive.realtime.internal.event;

import unnamed.EmptyParcelable;

public class ValuesSetDetails extends EmptyParcelable {
    public static final Creator<ValuesSetDetails> CREATOR =
            creator(ValuesSetDetails::new, ValuesSetDetails[]::new);
}
