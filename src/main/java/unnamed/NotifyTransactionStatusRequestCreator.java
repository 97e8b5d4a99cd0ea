/*
 * Converts NotifyTransactionStatusRequest to and from an Android Parcel as four numbered fields
 * (an int, a string, an int, a string), and is its Parcelable.Creator. The writer brackets ids 1
 * to 4 between ParcelWriter.beginObject and endObject. The reader takes the end position from the
 * header, dispatches each field header by id until end, rejects an overread, and builds the
 * request in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.NotifyTransactionStatusRequest;

public final class NotifyTransactionStatusRequestCreator
  implements Parcelable.Creator
{

  public NotifyTransactionStatusRequestCreator()
  {
  }

  private static NotifyTransactionStatusRequest readNotifyTransactionStatusRequest(Parcel parcel)
  {
    String field4 = null;
    int field3 = 0;
    // end bounds the read loop. The defaults declared around it apply to any id that is absent.
    int end = ParcelReader.readObjectHeader(parcel);
    int field1 = 0;
    String field2 = null;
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
        field3 = ParcelReader.readInt(parcel, header);
        break;

      case 4: // '\004'
        field4 = ParcelReader.readString(parcel, header);
        break;
      }
    } while (true);
    // The loop leaves only at or past end, so a mismatch means a field read overran it. For
    // example, end 60 with the position at 64 throws.
    if (parcel.dataPosition() != end)
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    else
      return new NotifyTransactionStatusRequest(field1, field2, field3, field4);
  }

  /**
   * Takes no flags because every field is an int or a string, with no nested parcelable to forward
   * them to.
   */
  public static void writeNotifyTransactionStatusRequest(NotifyTransactionStatusRequest request, Parcel parcel)
  {
    int start = ParcelWriter.beginObject(parcel);
    // Unlike the other creators, id 1 is read from the member a, not from a method.
    ParcelWriter.writeInt(parcel, 1, request.a);
    ParcelWriter.writeString(parcel, 2, request.b, false);
    ParcelWriter.writeInt(parcel, 3, request.c);
    ParcelWriter.writeString(parcel, 4, request.d, false);
    ParcelWriter.endObject(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readNotifyTransactionStatusRequest(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return newNotifyTransactionStatusRequestArray(size);
  }

  private static NotifyTransactionStatusRequest[] newNotifyTransactionStatusRequestArray(int size)
  {
    return new NotifyTransactionStatusRequest[size];
  }
}
