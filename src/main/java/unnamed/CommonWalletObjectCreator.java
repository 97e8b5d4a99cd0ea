/*
 * Converts CommonWalletObject to and from an Android Parcel as a bounded run of numbered fields,
 * and is the Parcelable.Creator the platform calls to rebuild one. writeCommonWalletObject opens
 * an object with ParcelWriter, writes ids 1 to 20 from the object's members, and closes it.
 * readCommonWalletObject reads the object header to learn the position where the object ends. It
 * then reads field headers and dispatches on their ids until it reaches that position, and passes
 * the collected values to the constructor. Only the ids link the two sides, so renumbering or
 * retyping a field on one side needs the same change on the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

public final class CommonWalletObjectCreator
  implements Parcelable.Creator
{

  public CommonWalletObjectCreator()
  {
  }

  /**
   * Fields may arrive in any order and any of them may be absent. Each absent field keeps the
   * default set below, and the constructor receives all twenty values in id order.
   */
  private static CommonWalletObject readCommonWalletObject(Parcel parcel)
  {
    // end is the position just past this object's data. Both the loop and the final check measure
    // against it.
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
    int field10 = 0;
    // List fields start from ListFactory rather than null, so a parcel lacking ids 11, 13, 16, 18,
    // 19 or 20 still hands the constructor a list. Id 12, a single nested object, stays null when
    // absent.
    ArrayList field11 = ListFactory.newArrayList();
    com.google.android.gms.wallet.wobs.l field12 = null;
    ArrayList field13 = ListFactory.newArrayList();
    String field14 = null;
    String field15 = null;
    ArrayList field16 = ListFactory.newArrayList();
    boolean field17 = false;
    ArrayList field18 = ListFactory.newArrayList();
    ArrayList field19 = ListFactory.newArrayList();
    ArrayList field20 = ListFactory.newArrayList();
    do
    {
      // Exits once the position reaches or passes end, so bytes after this object are never parsed
      // as one of its fields.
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
        field10 = ParcelReader.readInt(parcel, header);
        break;

      case 11: // '\013'
        field11 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.p.CREATOR);
        break;

      case 12: // '\f'
        field12 = ParcelReader.readParcelable(parcel, header, com.google.android.gms.wallet.wobs.l.CREATOR);
        break;

      case 13: // '\r'
        field13 = ParcelReader.readTypedList(parcel, header, LatLng.CREATOR);
        break;

      case 14: // '\016'
        field14 = ParcelReader.readString(parcel, header);
        break;

      case 15: // '\017'
        field15 = ParcelReader.readString(parcel, header);
        break;

      case 16: // '\020'
        field16 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.d.CREATOR);
        break;

      case 17: // '\021'
        field17 = ParcelReader.readBoolean(parcel, header);
        break;

      case 18: // '\022'
        field18 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.n.CREATOR);
        break;

      case 19: // '\023'
        field19 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.j.CREATOR);
        break;

      case 20: // '\024'
        field20 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.wallet.wobs.n.CREATOR);
        break;
      }
    } while (true);
    // The loop only leaves with the position at or past end, so this fires when a read overran
    // end. For example, end 200 with a last field finishing at 212 throws instead of returning the
    // object.
    if (parcel.dataPosition() != end)
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    else
      return new CommonWalletObject(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20);
  }

  public static void writeCommonWalletObject(CommonWalletObject object, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    // Id 1 is taken from b() rather than from a member, and the reader passes it back as the first
    // constructor argument.
    ParcelWriter.writeInt(parcel, 1, object.b());
    ParcelWriter.writeString(parcel, 2, object.a, false);
    ParcelWriter.writeString(parcel, 3, object.b, false);
    ParcelWriter.writeString(parcel, 4, object.c, false);
    ParcelWriter.writeString(parcel, 5, object.d, false);
    ParcelWriter.writeString(parcel, 6, object.e, false);
    ParcelWriter.writeString(parcel, 7, object.f, false);
    ParcelWriter.writeString(parcel, 8, object.g, false);
    ParcelWriter.writeString(parcel, 9, object.h, false);
    ParcelWriter.writeInt(parcel, 10, object.i);
    ParcelWriter.writeTypedList(parcel, 11, object.j, false);
    // flags matters only for this nested parcelable. The list, string and scalar writes take none.
    ParcelWriter.writeParcelable(parcel, 12, object.k, flags, false);
    ParcelWriter.writeTypedList(parcel, 13, object.l, false);
    ParcelWriter.writeString(parcel, 14, object.m, false);
    ParcelWriter.writeString(parcel, 15, object.n, false);
    // Ids 17, 16, 19 and 18 are written out of numeric order. The reader accepts this because it
    // dispatches on each header's id, not on its position.
    ParcelWriter.writeBoolean(parcel, 17, object.p);
    ParcelWriter.writeTypedList(parcel, 16, object.o, false);
    ParcelWriter.writeTypedList(parcel, 19, object.r, false);
    ParcelWriter.writeTypedList(parcel, 18, object.q, false);
    ParcelWriter.writeTypedList(parcel, 20, object.s, false);
    // Must receive the start value that beginObject returned, so the two calls stay paired around
    // every field write.
    ParcelWriter.endObject(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readCommonWalletObject(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return newCommonWalletObjectArray(size);
  }

  private static CommonWalletObject[] newCommonWalletObjectArray(int size)
  {
    return new CommonWalletObject[size];
  }
}
