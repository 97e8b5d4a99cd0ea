/**
 * Stand-in for the Play Services class com.google.android.gms.maps.model.LatLng (not served), with
 * no fields: see EmptyParcelable.
 */
package com.google.android.gms.maps.model;

import unnamed.EmptyParcelable;

public class LatLng extends EmptyParcelable {
    public static final Creator<LatLng> CREATOR = creator(LatLng::new, LatLng[]::new);
}
