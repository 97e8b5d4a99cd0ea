/**
 * Stand-in for the Play Services class
 * com.google.android.gms.games.snapshot.SnapshotMetadataEntity (not served): the data that
 * unnamed.SnapshotMetadataEntityCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;

import unnamed.SnapshotMetadataEntityCreator;

/**
 * The public class also implements SnapshotMetadata, with named getters such as getGame and
 * getDescription; this stub offers only the single-letter accessors below.
 */
public class SnapshotMetadataEntity implements Parcelable {
    public static final Parcelable.Creator<SnapshotMetadataEntity> CREATOR = new SnapshotMetadataEntityCreator();

    private final int j;
    private final GameEntity game;
    private final PlayerEntity owner;
    private final String snapshotId;
    private final Uri coverImageUri;
    private final String coverImageUrl;
    private final String description;
    private final String coverImageAspectRatio;
    private final long lastModifiedTimestamp;
    private final long progressValue;
    private final float duration;
    private final String deviceName;

    public SnapshotMetadataEntity(int j, GameEntity game, PlayerEntity owner, String snapshotId,
            Uri coverImageUri, String coverImageUrl, String description,
            String coverImageAspectRatio, long lastModifiedTimestamp, long progressValue,
            float duration, String deviceName) {
        this.j = j;
        this.game = game;
        this.owner = owner;
        this.snapshotId = snapshotId;
        this.coverImageUri = coverImageUri;
        this.coverImageUrl = coverImageUrl;
        this.description = description;
        this.coverImageAspectRatio = coverImageAspectRatio;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.progressValue = progressValue;
        this.duration = duration;
        this.deviceName = deviceName;
    }

    public int m() {
        return j;
    }

    public GameEntity w_() {
        return game;
    }

    public PlayerEntity c() {
        return owner;
    }

    public String d() {
        return snapshotId;
    }

    public Uri e() {
        return coverImageUri;
    }

    public String f() {
        return coverImageUrl;
    }

    public String i() {
        return description;
    }

    public String j() {
        return coverImageAspectRatio;
    }

    public long k() {
        return lastModifiedTimestamp;
    }

    public long l() {
        return progressValue;
    }

    public float g() {
        return duration;
    }

    public String h() {
        return deviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SnapshotMetadataEntityCreator.writeSnapshotMetadataEntity(this, parcel, flags);
    }
}
