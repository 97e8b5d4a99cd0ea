/*
 * Moves a FieldWithSortOrder through a Parcel as three numbered fields: c under id 1000, string a
 * under id 1 and boolean b under id 2. It reads them back in any order to build a new instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FieldWithSortOrder;

public final class FieldWithSortOrderCreator implements Parcelable.Creator {
   public static void writeToParcel(FieldWithSortOrder field, Parcel parcel) {
      int start = ParcelWriter.beginObject(parcel);
      ParcelWriter.writeInt(parcel, 1000, field.c);
      ParcelWriter.writeString(parcel, 1, field.a, false);
      ParcelWriter.writeBoolean(parcel, 2, field.b);
      ParcelWriter.finishObject(parcel, start);
   }

   private static FieldWithSortOrder readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      String fieldName = null;
      int versionCode = 0;
      boolean flag = false;

      // Absent ids keep their defaults; for example, a parcel with only id 1 yields version 0,
      // that name and false. Unknown ids are skipped.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            fieldName = ParcelReader.readString(parcel, header);
            break;
         case 2:
            flag = ParcelReader.readBoolean(parcel, header);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Finishing past end means the last field overran the object, so a ParcelReadException is
      // thrown.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new FieldWithSortOrder(versionCode, fieldName, flag);
      }
   }

   private static FieldWithSortOrder[] newFieldArray(int size) {
      return new FieldWithSortOrder[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return newFieldArray(size);
   }
}
