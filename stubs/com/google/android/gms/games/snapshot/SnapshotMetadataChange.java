/**
 * Stand-in for the Play Services class
 * com.google.android.gms.games.snapshot.SnapshotMetadataChange (not served): the data that
 * unnamed.SnapshotMetadataChangeCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.games.snapshot;

import android.net.Uri;

import com.google.android.gms.common.data.a;

public class SnapshotMetadataChange {
    private final int j;
    private final String description;
    private final Long coverImage;
    private final a imageBitmap;
    private final Uri imageUri;

    public SnapshotMetadataChange(int j, String description, Long coverImage, a imageBitmap,
            Uri imageUri) {
        this.j = j;
        this.description = description;
        this.coverImage = coverImage;
        this.imageBitmap = imageBitmap;
        this.imageUri = imageUri;
    }

    public int a() {
        return j;
    }

    public String b() {
        return description;
    }

    public Long c() {
        return coverImage;
    }

    public a d() {
        return imageBitmap;
    }

    public Uri e() {
        return imageUri;
    }
}
