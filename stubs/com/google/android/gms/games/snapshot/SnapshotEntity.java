/**
 * Stand-in for the Play Services class com.google.android.gms.games.snapshot.SnapshotEntity (not
 * served): the data that unnamed.SnapshotEntityCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.games.snapshot;

import com.google.android.gms.drive.Contents;

public class SnapshotEntity {
    private final int j;
    private final SnapshotMetadataEntity snapshotMetadata;
    private final Contents contents;

    public SnapshotEntity(int j, SnapshotMetadataEntity snapshotMetadata, Contents contents) {
        this.j = j;
        this.snapshotMetadata = snapshotMetadata;
        this.contents = contents;
    }

    public int d() {
        return j;
    }

    public SnapshotMetadataEntity b() {
        return snapshotMetadata;
    }

    public Contents c() {
        return contents;
    }
}
