/*
 * Serializes a FilterHolder that carries up to seven kinds of filter, each under its own id from 1
 * to 7, plus a value under id 1000, and restores it from a Parcel. Writing puts holder field b
 * under id 1 and fields c through h under ids 2 through 7. Reading maps ids 1 through 7, in order,
 * to the comparison, field-only, logical, not, in, match-all and has filters. So b pairs with the
 * comparison filter and h with the has filter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.ComparisonFilter;
import com.google.android.gms.drive.query.internal.FieldOnlyFilter;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.HasFilter;
import com.google.android.gms.drive.query.internal.InFilter;
import com.google.android.gms.drive.query.internal.LogicalFilter;
import com.google.android.gms.drive.query.internal.MatchAllFilter;
import com.google.android.gms.drive.query.internal.NotFilter;

public final class FilterHolderCreator implements Parcelable.Creator {
   public static void writeToParcel(FilterHolder holder, Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel);
      // Each nested filter is written by its own parcelable logic with the same flags. These ids
      // must line up with the cases in readFromParcel, or a filter would come back in the wrong
      // slot.
      ParcelWriter.writeParcelable(parcel, 1, holder.b, flags, false);
      ParcelWriter.writeInt(parcel, 1000, holder.a);
      ParcelWriter.writeParcelable(parcel, 2, holder.c, flags, false);
      ParcelWriter.writeParcelable(parcel, 3, holder.d, flags, false);
      ParcelWriter.writeParcelable(parcel, 4, holder.e, flags, false);
      ParcelWriter.writeParcelable(parcel, 5, holder.f, flags, false);
      ParcelWriter.writeParcelable(parcel, 6, holder.g, flags, false);
      ParcelWriter.writeParcelable(parcel, 7, holder.h, flags, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static FilterHolder readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      // All seven filter slots start null, and only ids present in the parcel fill them. For
      // example, a parcel holding ids 1000 and 4 gives a holder whose not filter is set and whose
      // other six filters are null.
      HasFilter hasFilter = null;
      int versionCode = 0;
      MatchAllFilter matchAllFilter = null;
      InFilter inFilter = null;
      NotFilter notFilter = null;
      LogicalFilter logicalFilter = null;
      FieldOnlyFilter fieldOnlyFilter = null;
      ComparisonFilter comparisonFilter = null;

      // An id with no case, such as 8, goes to skipField. A repeated id keeps the last filter read
      // for that slot.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            comparisonFilter = ParcelReader.readParcelable(parcel, header, ComparisonFilter.CREATOR);
            break;
         case 2:
            fieldOnlyFilter = ParcelReader.readParcelable(parcel, header, FieldOnlyFilter.CREATOR);
            break;
         case 3:
            logicalFilter = ParcelReader.readParcelable(parcel, header, LogicalFilter.CREATOR);
            break;
         case 4:
            notFilter = ParcelReader.readParcelable(parcel, header, NotFilter.CREATOR);
            break;
         case 5:
            inFilter = ParcelReader.readParcelable(parcel, header, InFilter.CREATOR);
            break;
         case 6:
            matchAllFilter = ParcelReader.readParcelable(parcel, header, MatchAllFilter.CREATOR);
            break;
         case 7:
            hasFilter = ParcelReader.readParcelable(parcel, header, HasFilter.CREATOR);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // A position past end means a nested filter overran the holder's bounds, so reading throws
      // instead of building a holder.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         // The id 1000 value comes first, and the remaining arguments follow ids 1 through 7 in
         // order.
         return new FilterHolder(versionCode, comparisonFilter, fieldOnlyFilter, logicalFilter, notFilter, inFilter, matchAllFilter, hasFilter);
      }
   }

   private static FilterHolder[] newHolderArray(int size) {
      return new FilterHolder[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return newHolderArray(size);
   }
}
