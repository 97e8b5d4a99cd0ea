/*
 * Converts a Query to and from a Parcel: d under id 1000, LogicalFilter a under id 1, string b
 * under id 3 and SortOrder c under id 4. Reading collects these by id until the object's end and
 * passes them to the Query constructor. The nested filter and sort order are read through their
 * own CREATORs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.LogicalFilter;

public final class QueryCreator implements Parcelable.Creator {
   public static void writeToParcel(Query query, Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel);
      ParcelWriter.writeInt(parcel, 1000, query.d);
      ParcelWriter.writeParcelable(parcel, 1, query.a, flags, false);
      // Id 2 is neither written nor read, since the ids jump from 1 to 3. An incoming id 2 would
      // fall through to skipField.
      ParcelWriter.writeString(parcel, 3, query.b, false);
      ParcelWriter.writeParcelable(parcel, 4, query.c, flags, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static Query readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      String text = null;
      LogicalFilter filter = null;
      int versionCode = 0;
      SortOrder sortOrder = null;

      // Any id missing from the parcel leaves its default; for example, a parcel with only id 3
      // yields a Query with null filter and sort order and version 0.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            filter = ParcelReader.readParcelable(parcel, header, LogicalFilter.CREATOR);
            break;
         case 3:
            text = ParcelReader.readString(parcel, header);
            break;
         case 4:
            sortOrder = ParcelReader.readParcelable(parcel, header, SortOrder.CREATOR);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Finishing past end means a nested value overran the object, so ParcelReadException is
      // thrown.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new Query(versionCode, filter, text, sortOrder);
      }
   }

   private static Query[] newQueryArray(int size) {
      return new Query[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return newQueryArray(size);
   }
}
