/*
 * Parcels a LogicalFilter as operator a under id 1, a typed list b of FilterHolder under id 2 and
 * c under id 1000, then rebuilds it from those ids. Each list element is read with
 * FilterHolder.CREATOR. A FilterHolder may itself hold a LogicalFilter under its id 3, so nesting
 * can repeat to any depth.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.LogicalFilter;
import com.google.android.gms.drive.query.internal.Operator;

import java.util.ArrayList;

public final class LogicalFilterCreator implements Parcelable.Creator {
   public static void writeToParcel(LogicalFilter filter, Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel);
      ParcelWriter.writeInt(parcel, 1000, filter.c);
      ParcelWriter.writeParcelable(parcel, 1, filter.a, flags, false);
      // A list written with writeTypedList must be read with readTypedList and
      // FilterHolder.CREATOR, as case 2 does.
      ParcelWriter.writeTypedList(parcel, 2, filter.b, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static LogicalFilter readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      Operator operator = null;
      int versionCode = 0;
      ArrayList list = null;

      // A missing id 2 leaves the list null rather than empty, and a missing operator stays null;
      // unknown ids are skipped.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            operator = ParcelReader.readParcelable(parcel, header, Operator.CREATOR);
            break;
         case 2:
            list = ParcelReader.readTypedList(parcel, header, FilterHolder.CREATOR);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Stopping past end means a nested holder overran the object's bounds, so reading throws.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new LogicalFilter(versionCode, operator, list);
      }
   }

   private static LogicalFilter[] newFilterArray(int size) {
      return new LogicalFilter[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return newFilterArray(size);
   }
}
