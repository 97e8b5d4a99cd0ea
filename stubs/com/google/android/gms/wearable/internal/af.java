package com.google.android.gms.wearable.internal;

/**
 * Stand-in for the Play Services class com.google.android.gms.wearable.internal.af (not served):
 * the data that unnamed.ChannelInfoParcelableCreator reads and writes, with the members it calls.
 */
public class af {
    public final int a;
    private final int id;
    private final String token;
    private final byte[] path;
    private final String target;

    public af(int version, int id, String token, byte[] path, String target) {
        this.a = version;
        this.id = id;
        this.token = token;
        this.path = path;
        this.target = target;
    }

    public int a() {
        return id;
    }

    public String b() {
        return token;
    }

    public byte[] c() {
        return path;
    }

    public String d() {
        return target;
    }
}
