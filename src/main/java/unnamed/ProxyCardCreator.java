/*
 * Converts ProxyCard to and from an Android Parcel as five numbered fields (an int, two strings,
 * two ints), and serves as its Parcelable.Creator. The writer brackets ids 1 to 5 between
 * ParcelWriter.beginObject and endObject. The reader reads the header for the end position,
 * dispatches field headers by id until end, rejects an overread, and calls the five-argument
 * constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.ProxyCard;

public final class ProxyCardCreator
  implements Parcelable.Creator
{

  public ProxyCardCreator()
  {
  }

  private static ProxyCard readProxyCard(Parcel parcel)
  {
    // end bounds the loop. Any missing id keeps its zero or null default.
    int end = ParcelReader.readObjectHeader(parcel);
    int field1 = 0;
    String field2 = null;
    String field3 = null;
    int field4 = 0;
    int field5 = 0;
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
        field4 = ParcelReader.readInt(parcel, header);
        break;

      case 5: // '\005'
        field5 = ParcelReader.readInt(parcel, header);
        break;
      }
    } while (true);
    // The loop exits only at or past end, so a mismatch means a read overran it. For example, end
    // 80 with the position at 88 throws.
    if (parcel.dataPosition() != end)
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    else
      return new ProxyCard(field1, field2, field3, field4, field5);
  }

  /**
   * Has no flags parameter because no field is a nested parcelable.
   */
  public static void writeProxyCard(ProxyCard card, Parcel parcel)
  {
    int start = ParcelWriter.beginObject(parcel);
    // Id 1 is read from a() and id 2 from the member a.
    ParcelWriter.writeInt(parcel, 1, card.a());
    ParcelWriter.writeString(parcel, 2, card.a, false);
    ParcelWriter.writeString(parcel, 3, card.b, false);
    ParcelWriter.writeInt(parcel, 4, card.c);
    ParcelWriter.writeInt(parcel, 5, card.d);
    ParcelWriter.endObject(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readProxyCard(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return newProxyCardArray(size);
  }

  private static ProxyCard[] newProxyCardArray(int size)
  {
    return new ProxyCard[size];
  }
}
