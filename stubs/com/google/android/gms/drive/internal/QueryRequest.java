/**
 * Stand-in for the Play Services class com.google.android.gms.drive.internal.QueryRequest (not
 * served): the data that unnamed.QueryRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.query.Query;

public class QueryRequest {
    public final int a;
    public final Query b;

    public QueryRequest(int versionCode, Query query) {
        this.a = versionCode;
        this.b = query;
    }
}
