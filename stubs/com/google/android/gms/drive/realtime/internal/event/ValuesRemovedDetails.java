/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ValuesRemovedDetails (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.drive.realtime.internal.event;

import unnamed.EmptyParcelable;

public class ValuesRemovedDetails extends EmptyParcelable {
    public static final Creator<ValuesRemovedDetails> CREATOR =
            creator(ValuesRemovedDetails::new, ValuesRemovedDetails[]::new);
}
