/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.Address (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.wallet;

import unnamed.EmptyParcelable;

public class Address extends EmptyParcelable {
    public static final Creator<Address> CREATOR = creator(Address::new, Address[]::new);
}
