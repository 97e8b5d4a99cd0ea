/**
 * Stand-in for the Play Services class com.google.android.gms.internal.kt (not served): the data
 * that unnamed.ComplexDataCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.Set;

public class kt {
    private final Set<Integer> hashSet;
    private final int intField1;
    private final String stringField2;
    private final kt$a parcelableField3;
    private final String stringField4;
    private final String stringField5;
    private final int intField6;
    private final kt$b parcelableField7;
    private final String stringField8;
    private final String stringField9;
    private final int intField12;
    private final String stringField14;
    private final kt$c parcelableField15;
    private final boolean booleanField16;
    private final String stringField18;
    private final kt$d parcelableField19;
    private final String stringField20;
    private final int intField21;
    private final ArrayList listField22;
    private final ArrayList listField23;
    private final int intField24;
    private final int intField25;
    private final String stringField26;
    private final String stringField27;
    private final ArrayList listField28;
    private final boolean booleanField29;

    public kt(Set<Integer> hashSet, int intField1, String stringField2, kt$a parcelableField3,
            String stringField4, String stringField5, int intField6, kt$b parcelableField7,
            String stringField8, String stringField9, int intField12, String stringField14,
            kt$c parcelableField15, boolean booleanField16, String stringField18,
            kt$d parcelableField19, String stringField20, int intField21, ArrayList listField22,
            ArrayList listField23, int intField24, int intField25, String stringField26,
            String stringField27, ArrayList listField28, boolean booleanField29) {
        this.hashSet = hashSet;
        this.intField1 = intField1;
        this.stringField2 = stringField2;
        this.parcelableField3 = parcelableField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.intField6 = intField6;
        this.parcelableField7 = parcelableField7;
        this.stringField8 = stringField8;
        this.stringField9 = stringField9;
        this.intField12 = intField12;
        this.stringField14 = stringField14;
        this.parcelableField15 = parcelableField15;
        this.booleanField16 = booleanField16;
        this.stringField18 = stringField18;
        this.parcelableField19 = parcelableField19;
        this.stringField20 = stringField20;
        this.intField21 = intField21;
        this.listField22 = listField22;
        this.listField23 = listField23;
        this.intField24 = intField24;
        this.intField25 = intField25;
        this.stringField26 = stringField26;
        this.stringField27 = stringField27;
        this.listField28 = listField28;
        this.booleanField29 = booleanField29;
    }

    public Set<Integer> e() {
        return hashSet;
    }

    public int f() {
        return intField1;
    }

    public String g() {
        return stringField2;
    }

    public kt$a h() {
        return parcelableField3;
    }

    public String i() {
        return stringField4;
    }

    public String j() {
        return stringField5;
    }

    public int k() {
        return intField6;
    }

    public kt$b l() {
        return parcelableField7;
    }

    public String m() {
        return stringField8;
    }

    public String n() {
        return stringField9;
    }

    public int o() {
        return intField12;
    }

    public String p() {
        return stringField14;
    }

    public kt$c q() {
        return parcelableField15;
    }

    public boolean r() {
        return booleanField16;
    }

    public String s() {
        return stringField18;
    }

    public kt$d t() {
        return parcelableField19;
    }

    public String u() {
        return stringField20;
    }

    public int v() {
        return intField21;
    }

    public ArrayList w() {
        return listField22;
    }

    public ArrayList x() {
        return listField23;
    }

    public int y() {
        return intField24;
    }

    public int z() {
        return intField25;
    }

    public String A() {
        return stringField26;
    }

    public String B() {
        return stringField27;
    }

    public ArrayList C() {
        return listField28;
    }

    public boolean D() {
        return booleanField29;
    }
}
