/*
 * Converts OfferWalletObject to and from an Android Parcel as numbered fields, and acts as its
 * Parcelable.Creator. The writer brackets ids 1 to 4 between ParcelWriter.beginObject and
 * endObject, with id 4 holding a nested CommonWalletObject. The reader reads the header for the
 * end position and dispatches field headers by id until end. It rebuilds id 4 through
 * CommonWalletObject.CREATOR, checks for overread, and calls the four-argument constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

public final class OfferWalletObjectCreator
  implements Parcelable.Creator
{

  public OfferWalletObjectCreator()
  {
  }

  private static OfferWalletObject readOfferWalletObject(Parcel parcel)
  {
    // end bounds the loop. Absent ids keep their defaults, and a missing id 4 leaves the nested
    // object null.
    int end = ParcelReader.readObjectHeader(parcel);
    int field1 = 0;
    String field2 = null;
    String field3 = null;
    CommonWalletObject commonWalletObject = null;
    do
    {
      if (parcel.dataPosition() >= end)
        break;
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      default:
        // unknown field ids are skipped
        ParcelReader.skipField(parcel, header);
        break;

      case 1: // '\001'
        field1 = ParcelReader.readInt(parcel, header);
        break;

      case 2: // '\002'
        field2 = ParcelReader.readString(parcel, header);
        break;

      case 3: // '\003'
        field3 = ParcelReader.readString(parcel, header);
        break;

      case 4: // '\004'
        commonWalletObject = ParcelReader.readParcelable(parcel, header, CommonWalletObject.CREATOR);
        break;
      }
    } while (true);
    // A position other than end after the loop means a read, possibly the nested object, overran
    // end.
    if (parcel.dataPosition() != end)
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    else
      return new OfferWalletObject(field1, field2, field3, commonWalletObject);
  }

  public static void writeOfferWalletObject(OfferWalletObject object, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    // Id 1 comes from a() and id 2 from the member a.
    ParcelWriter.writeInt(parcel, 1, object.a());
    ParcelWriter.writeString(parcel, 2, object.a, false);
    ParcelWriter.writeString(parcel, 3, object.b, false);
    // flags is needed only here, for the nested CommonWalletObject.
    ParcelWriter.writeParcelable(parcel, 4, object.c, flags, false);
    ParcelWriter.endObject(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readOfferWalletObject(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return newOfferWalletObjectArray(size);
  }

  private static OfferWalletObject[] newOfferWalletObjectArray(int size)
  {
    return new OfferWalletObject[size];
  }
}
