/**
 * Stand-in for the Play Services class com.google.android.gms.identity.intents.UserAddressRequest
 * (not served): the data that unnamed.UserAddressRequestCreator reads and writes, with the members
 * it calls.
 */
package com.google.android.gms.identity.intents;

import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.ArrayList;

public class UserAddressRequest {
    private final int v;
    public final ArrayList<CountrySpecification> a;

    public UserAddressRequest(int v, ArrayList<CountrySpecification> countrySpecs) {
        this.v = v;
        this.a = countrySpecs;
    }

    public int a() {
        return v;
    }
}
