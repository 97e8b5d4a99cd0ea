/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.realtime.internal.event.ParcelableEventList (not served): the data
 * that unnamed.ParcelableEventListCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.data.DataHolder;

public class ParcelableEventList {
    public final int a;
    public final ParcelableEvent[] b;
    public final DataHolder c;
    public final boolean d;
    public final ParcelableObjectChangedEvent[] e;

    public ParcelableEventList(int versionCode, ParcelableEvent[] events, DataHolder dataHolder,
            boolean booleanField4, ParcelableObjectChangedEvent[] objectChangedEvents) {
        this.a = versionCode;
        this.b = events;
        this.c = dataHolder;
        this.d = booleanField4;
        this.e = objectChangedEvents;
    }
}
