/*
 * Converts LoyaltyWalletObject to and from an Android Parcel as numbered fields, and serves as the
 * platform's Parcelable.Creator for it. writeLoyaltyWalletObject brackets writes of ids 1 to 23
 * between ParcelWriter.beginObject and endObject. readLoyaltyWalletObject reads the object header
 * for the end position, then loops over field headers and stores each value by id until end. It
 * checks that no read went past end and builds the object from the 23 values in id order. The
 * layout resembles the CommonWalletObject one shifted by two ids, with two more strings at 10 and
 * 11 and an extra nested object at 23, so ids cannot be copied between the two creators.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.LoyaltyWalletObject;

import java.util.ArrayList;

public final class LoyaltyWalletObjectCreator
  implements Parcelable.Creator
{

  public LoyaltyWalletObjectCreator()
  {
  }

  /**
   * Every field is optional and order-free. A field that is missing from the parcel reaches the
   * constructor with the default set below.
   */
  private static LoyaltyWalletObject readLoyaltyWalletObject(Parcel parcel)
  {
    // end marks where this object's data stops in the parcel, and it bounds the read loop.
    int end = ParcelReader.readObjectHeader(parcel);
    int field1 = 0;
    String field2 = null;
    String field3 = null;
    String field4 = null;
    String field5 = null;
    String field6 = null;
    String field7 = null;
    String field8 = null;
    String field9 = null;
    String field10 = null;
    String field11 = null;
    int field12 = 0;
    ArrayList field13 = ListFactory.newArrayList();
    com.google.android.gms.wallet.wobs.l field14 = null;
    ArrayList field15 = ListFactory.newArrayList();
    String field16 = null;
    String field17 = null;
    // Each list field (ids 13, 15, 18, 20, 21, 22) starts from ListFactory, so an absent list
    // still reaches the constructor as a list and not as null.
    ArrayList field18 = ListFactory.newArrayList();
    boolean field19 = false;
    ArrayList field20 = ListFactory.newArrayList();
    ArrayList field21 = ListFactory.newArrayList();
    ArrayList field22 = ListFactory.newArrayList();
    // The nested objects at ids 14 and 23 stay null when their ids do not appear.
    com.google.android.gms.wallet.wobs.f field23 = null;
    do
    {
      // Stops at or past end, so a following object's bytes are not read as fields here.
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
        field4 = ParcelReader.readString(parcel, header);
        break;

      case 5: // '\005'
        field5 = ParcelReader.readString(parcel, header);
        break;

      case 6: // '\006'
        field6 = ParcelReader.readString(parcel, header);
        break;

      case 7: // '\007'
        field7 = ParcelReader.readString(parcel, header);
        break;

      case 8: // '\b'
        field8 = ParcelReader.readString(parcel, header);
        break;

      case 9: // '\t'
        field9 = ParcelReader.readString(parcel, header);
        break;

      case 10: // '\n'
        field10 = ParcelReader.readString(parcel, header);
        break;

      case 11: // '\013'
        field11 = ParcelReader.readString(parcel, header);
        break;

      case 12: // '\f'
        field12 = ParcelReader.readInt(parcel, header);
        break;

      case 13: // '\r'
        field13 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.p.CREATOR);
        break;

      case 14: // '\016'
        field14 = ParcelReader.readParcelable(parcel, header, com.google.android.gms.wallet.wobs.l.CREATOR);
        break;

      case 15: // '\017'
        field15 = ParcelReader.readTypedList(parcel, header, LatLng.CREATOR);
        break;

      case 16: // '\020'
        field16 = ParcelReader.readString(parcel, header);
        break;

      case 17: // '\021'
        field17 = ParcelReader.readString(parcel, header);
        break;

      case 18: // '\022'
        field18 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.d.CREATOR);
        break;

      case 19: // '\023'
        field19 = ParcelReader.readBoolean(parcel, header);
        break;

      case 20: // '\024'
        field20 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.n.CREATOR);
        break;

      case 21: // '\025'
        field21 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.j.CREATOR);
        break;

      case 22: // '\026'
        field22 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.n.CREATOR);
        break;

      case 23: // '\027'
        field23 = ParcelReader.readParcelable(parcel, header, com.google.android.gms.wallet.wobs.f.CREATOR);
        break;
      }
    } while (true);
    // Reaching here with the position not equal to end means a field read overran the bound. For
    // example, end 340 with the position at 348 throws with end in the message.
    if (parcel.dataPosition() != end)
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    else
      return new LoyaltyWalletObject(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23);
  }

  public static void writeLoyaltyWalletObject(LoyaltyWalletObject object, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    // Id 1 comes from the method a(), while id 2 comes from the member a. Both are needed, and the
    // reader maps them to the first two constructor arguments.
    ParcelWriter.writeInt(parcel, 1, object.a());
    ParcelWriter.writeString(parcel, 2, object.a, false);
    ParcelWriter.writeString(parcel, 3, object.b, false);
    ParcelWriter.writeString(parcel, 4, object.c, false);
    ParcelWriter.writeString(parcel, 5, object.d, false);
    ParcelWriter.writeString(parcel, 6, object.e, false);
    ParcelWriter.writeString(parcel, 7, object.f, false);
    ParcelWriter.writeString(parcel, 8, object.g, false);
    ParcelWriter.writeString(parcel, 9, object.h, false);
    ParcelWriter.writeString(parcel, 10, object.i, false);
    ParcelWriter.writeString(parcel, 11, object.j, false);
    ParcelWriter.writeInt(parcel, 12, object.k);
    ParcelWriter.writeTypedList(parcel, 13, object.l, false);
    // flags is forwarded only to the nested parcelables at ids 14 and 23.
    ParcelWriter.writeParcelable(parcel, 14, object.m, flags, false);
    ParcelWriter.writeTypedList(parcel, 15, object.n, false);
    // The pairs 17/16, 19/18, 21/20 and 23/22 are each written higher id first. This is acceptable
    // because the reader matches values by id, not by sequence.
    ParcelWriter.writeString(parcel, 17, object.p, false);
    ParcelWriter.writeString(parcel, 16, object.o, false);
    ParcelWriter.writeBoolean(parcel, 19, object.r);
    ParcelWriter.writeTypedList(parcel, 18, object.q, false);
    ParcelWriter.writeTypedList(parcel, 21, object.t, false);
    ParcelWriter.writeTypedList(parcel, 20, object.s, false);
    ParcelWriter.writeParcelable(parcel, 23, object.v, flags, false);
    ParcelWriter.writeTypedList(parcel, 22, object.u, false);
    // Pairs with beginObject, using the start position it returned.
    ParcelWriter.endObject(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readLoyaltyWalletObject(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return newLoyaltyWalletObjectArray(size);
  }

  private static LoyaltyWalletObject[] newLoyaltyWalletObjectArray(int size)
  {
    return new LoyaltyWalletObject[size];
  }
}
