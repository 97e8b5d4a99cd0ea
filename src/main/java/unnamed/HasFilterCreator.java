/*
 * Parcels a HasFilter as b under id 1000 and the nested MetadataBundle a under id 1. The reverse
 * direction collects those ids until the object's end and then constructs a new HasFilter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.HasFilter;

public final class HasFilterCreator implements Parcelable.Creator {
   public static void writeToParcel(HasFilter filter, Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel);
      // The write order has no effect on reading, because the reader matches each field by its
      // header id.
      ParcelWriter.writeInt(parcel, 1000, filter.b);
      ParcelWriter.writeParcelable(parcel, 1, filter.a, flags, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static HasFilter readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      int versionCode = 0;
      MetadataBundle bundle = null;

      // Only ids 1 and 1000 are taken; others are skipped, and a missing id 1 leaves the bundle
      // null.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            bundle = ParcelReader.readParcelable(parcel, header, MetadataBundle.CREATOR);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Landing past end means the last field overran the object, so this throws
      // ParcelReadException.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new HasFilter<>(versionCode, bundle);
      }
   }

   private static HasFilter[] newFilterArray(int size) {
      return new HasFilter[size];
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
