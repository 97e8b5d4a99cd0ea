/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.internal.CheckResourceIdsExistRequest (not served): the data that
 * unnamed.CheckResourceIdsExistRequestCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.internal;

import java.util.ArrayList;

public class CheckResourceIdsExistRequest {
    private final int i;
    private final ArrayList<String> arrayList;

    public CheckResourceIdsExistRequest(int i, ArrayList<String> arrayList) {
        this.i = i;
        this.arrayList = arrayList;
    }

    public int a() {
        return i;
    }

    public ArrayList<String> b() {
        return arrayList;
    }
}
