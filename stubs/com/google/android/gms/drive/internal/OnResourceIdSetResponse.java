/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.OnResourceIdSetResponse (not served): the data that
 * unnamed.OnResourceIdSetResponseCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import java.util.ArrayList;

public class OnResourceIdSetResponse {
    private final int versionCode;
    private final ArrayList<String> resourceIds;

    public OnResourceIdSetResponse(int versionCode, ArrayList<String> resourceIds) {
        this.versionCode = versionCode;
        this.resourceIds = resourceIds;
    }

    public int a() {
        return versionCode;
    }

    public ArrayList<String> b() {
        return resourceIds;
    }
}
