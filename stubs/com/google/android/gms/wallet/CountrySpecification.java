/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.CountrySpecification (not
 * served), with no fields: see EmptyParcelable.
 */
package com.google.android.gms.wallet;

import unnamed.EmptyParcelable;

public class CountrySpecification extends EmptyParcelable {
    public static final Creator<CountrySpecification> CREATOR =
            creator(CountrySpecification::new, CountrySpecification[]::new);
}
