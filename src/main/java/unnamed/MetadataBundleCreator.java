/*
 * Moves a MetadataBundle through a Parcel as a under id 1 and an Android Bundle b under id 2.
 * Unlike the filter creators here, it uses id 1, not 1000, for the int. Reading collects both ids
 * until the object's end.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class MetadataBundleCreator implements Parcelable.Creator {
   public static void writeToParcel(MetadataBundle metadataBundle, Parcel parcel) {
      int start = ParcelWriter.beginObject(parcel);
      // The int goes under id 1, and readFromParcel expects id 1 for the version code.
      ParcelWriter.writeInt(parcel, 1, metadataBundle.a);
      ParcelWriter.writeBundle(parcel, 2, metadataBundle.b);
      ParcelWriter.finishObject(parcel, start);
   }

   private static MetadataBundle readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      Bundle bundle = null;
      int versionCode = 0;

      // Fields may arrive in any order. A missing id 2 leaves the Bundle null, and unknown ids are
      // skipped.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            bundle = ParcelReader.readBundle(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // A position beyond end means the Bundle field overran the object, so reading throws.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new MetadataBundle(versionCode, bundle);
      }
   }

   private static MetadataBundle[] newBundleArray(int size) {
      return new MetadataBundle[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return newBundleArray(size);
   }
}
