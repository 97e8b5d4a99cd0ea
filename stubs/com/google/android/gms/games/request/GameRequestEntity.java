/**
 * Stand-in for the Play Services class com.google.android.gms.games.request.GameRequestEntity (not
 * served): the data that unnamed.GameRequestEntityCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.games.request;

import android.os.Bundle;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;

import java.util.ArrayList;

/**
 * Unlike the Play Services class, which is Parcelable, this stub declares neither a CREATOR nor
 * writeToParcel; it only keeps the constructor arguments and returns each one unchanged from its
 * getter.
 */
public class GameRequestEntity {
    private final int j;
    private final GameEntity game;
    private final PlayerEntity sender;
    private final byte[] data;
    private final String requestId;
    private final ArrayList<PlayerEntity> recipients;
    private final int type;
    private final long creationTimestamp;
    private final long expirationTimestamp;
    private final Bundle metadata;
    private final int status;

    public GameRequestEntity(int j, GameEntity game, PlayerEntity sender, byte[] data,
            String requestId, ArrayList<PlayerEntity> recipients, int type, long creationTimestamp,
            long expirationTimestamp, Bundle metadata, int status) {
        this.j = j;
        this.game = game;
        this.sender = sender;
        this.data = data;
        this.requestId = requestId;
        this.recipients = recipients;
        this.type = type;
        this.creationTimestamp = creationTimestamp;
        this.expirationTimestamp = expirationTimestamp;
        this.metadata = metadata;
        this.status = status;
    }

    public int b() {
        return j;
    }

    public GameEntity e() {
        return game;
    }

    public PlayerEntity f() {
        return sender;
    }

    public byte[] g() {
        return data;
    }

    public String d() {
        return requestId;
    }

    public ArrayList<PlayerEntity> l() {
        return recipients;
    }

    public int h() {
        return type;
    }

    public long i() {
        return creationTimestamp;
    }

    public long j() {
        return expirationTimestamp;
    }

    public Bundle c() {
        return metadata;
    }

    public int k() {
        return status;
    }
}
