/*
 * Converts AppVisibleCustomProperties to and from a Parcel as numbered fields. writeToParcel puts
 * field b under id 1 and list c under id 2. createFromParcel rebuilds the object by reading fields
 * until the object's recorded end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.CustomProperty;

import java.util.ArrayList;

public final class AppVisibleCustomPropertiesCreator implements Parcelable.Creator {
   public static void writeToParcel(AppVisibleCustomProperties properties, Parcel parcel) {
      // The position returned here goes to finishObject, and the two calls enclose every field
      // write.
      int start = ParcelWriter.beginObject(parcel);
      ParcelWriter.writeInt(parcel, 1, properties.b);
      ParcelWriter.writeTypedList(parcel, 2, properties.c, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static AppVisibleCustomProperties readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      int versionCode = 0;
      ArrayList list = null;

      // Fields are matched by id, not by position, so write order does not matter. Ids without a
      // case are skipped, and a missing id leaves 0 or a null list.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            list = ParcelReader.readTypedList(parcel, header, CustomProperty.CREATOR);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Stopping anywhere but exactly at end means a field ran past the object's bounds, so this
      // throws instead of returning partial data.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new AppVisibleCustomProperties(versionCode, list);
      }
   }

   private static AppVisibleCustomProperties[] newPropertiesArray(int size) {
      return new AppVisibleCustomProperties[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return newPropertiesArray(size);
   }
}
