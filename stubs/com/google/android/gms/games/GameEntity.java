/**
 * Stand-in for the Play Services class com.google.android.gms.games.GameEntity (not served), with
 * no fields: see EmptyParcelable.
 */
package com.google.android.gms.games;

import unnamed.EmptyParcelable;

public class GameEntity extends EmptyParcelable {
    public static final Creator<GameEntity> CREATOR = creator(GameEntity::new, GameEntity[]::new);
}
