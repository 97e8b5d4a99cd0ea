/**
 * Stand-in for the Play Services class com.google.android.gms.drive.query.internal.FilterHolder
 * (not served): the data that unnamed.FilterHolderCreator reads and writes, with the members it
 * calls.
 */
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FilterHolderCreator;

/**
 * Keeps a version code and one slot per filter kind; it accepts every slot null, unlike Play
 * Services, which throws IllegalArgumentException.
 */
public class FilterHolder implements Parcelable {
    public static final Parcelable.Creator<FilterHolder> CREATOR = new FilterHolderCreator();

    public final int a;
    public final ComparisonFilter b;
    public final FieldOnlyFilter c;
    public final LogicalFilter d;
    public final NotFilter e;
    public final InFilter f;
    public final MatchAllFilter g;
    public final HasFilter h;

    public FilterHolder(int versionCode, ComparisonFilter comparisonFilter,
            FieldOnlyFilter fieldOnlyFilter, LogicalFilter logicalFilter, NotFilter notFilter,
            InFilter inFilter, MatchAllFilter matchAllFilter, HasFilter hasFilter) {
        this.a = versionCode;
        this.b = comparisonFilter;
        this.c = fieldOnlyFilter;
        this.d = logicalFilter;
        this.e = notFilter;
        this.f = inFilter;
        this.g = matchAllFilter;
        this.h = hasFilter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FilterHolderCreator.writeToParcel(this, parcel, flags);
    }
}
