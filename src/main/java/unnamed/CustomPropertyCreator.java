/*
 * Writes a CustomProperty to a Parcel as three numbered fields: a under id 1, key b under id 2 and
 * string c under id 3. It reads them back in any order to build a new CustomProperty.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.CustomProperty;

public final class CustomPropertyCreator implements Parcelable.Creator {
   public static void writeToParcel(CustomProperty property, Parcel parcel, int flags) {
      // The start position returned here is passed to finishObject after all three fields are
      // written.
      int start = ParcelWriter.beginObject(parcel);
      ParcelWriter.writeInt(parcel, 1, property.a);
      ParcelWriter.writeParcelable(parcel, 2, property.b, flags, false);
      ParcelWriter.writeString(parcel, 3, property.c, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static CustomProperty readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      int versionCode = 0;
      CustomPropertyKey key = null;
      String value = null;

      // Each pass reads one header and dispatches on its id; ids with no case go to skipField, so
      // extra fields do not stop the read.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            key = ParcelReader.readParcelable(parcel, header, CustomPropertyKey.CREATOR);
            break;
         case 3:
            value = ParcelReader.readString(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // If the cursor is not exactly at end, the last field overran the object and reading throws;
      // a missing field simply stays 0 or null.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new CustomProperty(versionCode, key, value);
      }
   }

   private static CustomProperty[] newPropertiesArray(int size) {
      return new CustomProperty[size];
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
