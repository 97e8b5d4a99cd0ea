/*
 * Serializes a ComparisonFilter into a Parcel as numbered fields and rebuilds it. Field c goes
 * under id 1000, a under id 1 and b under id 2. Each nested value is written by its own parcelable
 * logic with the caller's flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.ComparisonFilter;
import com.google.android.gms.drive.query.internal.Operator;

public final class ComparisonFilterCreator implements Parcelable.Creator {
   public static void writeToParcel(ComparisonFilter filter, Parcel parcel, int flags) {
      int start = ParcelWriter.beginObject(parcel);
      // Id 1000 is written first, but the reader switches on the id, so the order on the wire has
      // no meaning.
      ParcelWriter.writeInt(parcel, 1000, filter.c);
      ParcelWriter.writeParcelable(parcel, 1, filter.a, flags, false);
      ParcelWriter.writeParcelable(parcel, 2, filter.b, flags, false);
      ParcelWriter.finishObject(parcel, start);
   }

   private static ComparisonFilter readFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectEnd(parcel);
      Operator operator = null;
      int versionCode = 0;
      MetadataBundle bundle = null;

      // A missing id keeps its default: operator and bundle stay null and the version code stays
      // 0. An unknown id is skipped, and a repeated id keeps the last value read.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            operator = ParcelReader.readParcelable(parcel, header, Operator.CREATOR);
            break;
         case 2:
            bundle = ParcelReader.readParcelable(parcel, header, MetadataBundle.CREATOR);
            break;
         case 1000:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      // Ending past end means a field overran the object's bounds, so a ParcelReadException is
      // thrown rather than a filter being returned.
      if(parcel.dataPosition() != end) {
         throw new ParcelReadException("Overread allowed size end=" + end, parcel);
      } else {
         return new ComparisonFilter<>(versionCode, operator, bundle);
      }
   }

   private static ComparisonFilter[] newFilterArray(int size) {
      return new ComparisonFilter[size];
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
