/*
 * Parcels a SortOrder as b under id 1000 and a typed list a of FieldWithSortOrder under id 1.
 * Reading collects those ids until the object's end and builds a new SortOrder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.FieldWithSortOrder;

import java.util.ArrayList;

public final class SortOrderCreator implements Parcelable.Creator {
   public static void writeToParcel(SortOrder sortOrder, Parcel parcel) {
      int start = ParcelWriter.beginObject(parcel);
      ParcelWriter.writeInt(parcel, 1000, sortOrder.b);
      // The list must be read back with readTypedList and FieldWithSortOrder.CREATOR, as case 1
      // does.
      ParcelWriter.writeTypedList(parcel, 1, sortOrder.a, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static SortOrder readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      // The list stays null when id 1 is absent, so a parcel with only id 1000 builds a SortOrder
      // with a null list.
      ArrayList list = null;
      int versionCode = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            list = ParcelReader.readTypedList(parcel, header, FieldWithSortOrder.CREATOR);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // A position past end means a list element overran the object, so reading throws.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new SortOrder(versionCode, list);
      }
   }

   private static SortOrder[] newSortOrderArray(int size) {
      return new SortOrder[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return newSortOrderArray(size);
   }
}
