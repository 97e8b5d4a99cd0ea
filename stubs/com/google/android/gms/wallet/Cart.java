/**
 * Stand-in for the Play Services class com.google.android.gms.wallet.Cart (not served), with no
 * fields: see EmptyParcelable.
 */
package com.google.android.gms.wallet;

import unnamed.EmptyParcelable;

public class Cart extends EmptyParcelable {
    public static final Creator<Cart> CREATOR = creator(Cart::new, Cart[]::new);
}
