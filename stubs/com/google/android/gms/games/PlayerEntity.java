/**
 * Stand-in for the Play Services class com.google.android.gms.games.PlayerEntity (not served),
 * with no fields: see EmptyParcelable.
 */
package com.google.android.gms.games;

import unnamed.EmptyParcelable;

public class PlayerEntity extends EmptyParcelable {
    public static final Creator<PlayerEntity> CREATOR =
            creator(PlayerEntity::new, PlayerEntity[]::new);
}
