/**
 * Stand-in for the Play Services class
 * com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties (not served): the data
 * that unnamed.AppVisibleCustomPropertiesCreator reads and writes, with the members it calls.
 */
package com.google.android.gms.drive.metadata.internal;

import java.util.ArrayList;
import java.util.Collection;

public class AppVisibleCustomProperties {
    public final int b;
    public final ArrayList c;

    public AppVisibleCustomProperties(int versionCode, ArrayList list) {
        this.b = versionCode;
        this.c = list;
    }

    /**
     * The form the builder uses: a copy of the properties, at version 1 of this layout.
     */
    public AppVisibleCustomProperties(Collection<CustomProperty> properties, byte unused) {
        this(1, new ArrayList<CustomProperty>(properties));
    }
}
