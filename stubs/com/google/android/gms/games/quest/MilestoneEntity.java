/**
 * Stand-in for the Play Services class com.google.android.gms.games.quest.MilestoneEntity (not
 * served), with no fields: see EmptyParcelable.
 */
package com.google.android.gms.games.quest;

import unnamed.EmptyParcelable;

public class MilestoneEntity extends EmptyParcelable {
    public static final Creator<MilestoneEntity> CREATOR =
            creator(MilestoneEntity::new, MilestoneEntity[]::new);
}
