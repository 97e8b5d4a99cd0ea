/**
 * Stand-in for the Play Services class com.google.android.gms.games.quest.QuestEntity (not
 * served): the data that unnamed.QuestEntityCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.games.quest;

import android.net.Uri;

import com.google.android.gms.games.GameEntity;

import java.util.ArrayList;

/**
 * Unlike the Play Services class, which is Parcelable, this stub declares neither a CREATOR nor
 * writeToParcel; it only keeps the constructor arguments and returns each one unchanged from its
 * getter.
 */
public class QuestEntity {
    private final int j;
    private final GameEntity gameEntity;
    private final String questId;
    private final long acceptedTimestamp;
    private final Uri questIcon;
    private final String questName;
    private final String questDescription;
    private final long questCreatedTimestamp;
    private final long questExpiredTimestamp;
    private final Uri questBanner;
    private final String questState;
    private final String questState2;
    private final long questLastUpdatedTimestamp;
    private final long questCompletedTimestamp;
    private final int questCompletedMilestones;
    private final int questTotalMilestones;
    private final ArrayList<MilestoneEntity> milestones;

    public QuestEntity(int j, GameEntity gameEntity, String questId, long acceptedTimestamp,
            Uri questIcon, String questName, String questDescription, long questCreatedTimestamp,
            long questExpiredTimestamp, Uri questBanner, String questState, String questState2,
            long questLastUpdatedTimestamp, long questCompletedTimestamp,
            int questCompletedMilestones, int questTotalMilestones,
            ArrayList<MilestoneEntity> milestones) {
        this.j = j;
        this.gameEntity = gameEntity;
        this.questId = questId;
        this.acceptedTimestamp = acceptedTimestamp;
        this.questIcon = questIcon;
        this.questName = questName;
        this.questDescription = questDescription;
        this.questCreatedTimestamp = questCreatedTimestamp;
        this.questExpiredTimestamp = questExpiredTimestamp;
        this.questBanner = questBanner;
        this.questState = questState;
        this.questState2 = questState2;
        this.questLastUpdatedTimestamp = questLastUpdatedTimestamp;
        this.questCompletedTimestamp = questCompletedTimestamp;
        this.questCompletedMilestones = questCompletedMilestones;
        this.questTotalMilestones = questTotalMilestones;
        this.milestones = milestones;
    }

    public int r() {
        return j;
    }

    public GameEntity j() {
        return gameEntity;
    }

    public String v_() {
        return questId;
    }

    public long m() {
        return acceptedTimestamp;
    }

    public Uri e() {
        return questIcon;
    }

    public String f() {
        return questName;
    }

    public String d() {
        return questDescription;
    }

    public long n() {
        return questCreatedTimestamp;
    }

    public long o() {
        return questExpiredTimestamp;
    }

    public Uri g() {
        return questBanner;
    }

    public String h() {
        return questState;
    }

    public String c() {
        return questState2;
    }

    public long p() {
        return questLastUpdatedTimestamp;
    }

    public long q() {
        return questCompletedTimestamp;
    }

    public int k() {
        return questCompletedMilestones;
    }

    public int l() {
        return questTotalMilestones;
    }

    public ArrayList<MilestoneEntity> i() {
        return milestones;
    }
}
