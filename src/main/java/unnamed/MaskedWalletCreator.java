/*
 * Converts MaskedWallet to and from an Android Parcel as numbered fields, and acts as its
 * Parcelable.Creator. writeMaskedWallet writes ids 1 to 12 in numeric order between
 * ParcelWriter.beginObject and endObject. readMaskedWallet reads the header for the end position,
 * then loops over field headers and dispatches on id until end. Nested values are rebuilt through
 * the CREATOR of each nested type, namely Address, LoyaltyWalletObject, OfferWalletObject,
 * UserAddress and InstrumentInfo. It finally checks for overread and calls the twelve-argument
 * constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.Address;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.OfferWalletObject;

public final class MaskedWalletCreator
  implements Parcelable.Creator
{

  public MaskedWalletCreator()
  {
  }

  /**
   * Any field may be missing or out of order. Values are stored by id and handed to the
   * constructor in id order.
   */
  private static MaskedWallet readMaskedWallet(Parcel parcel)
  {
    // end is the position where this object's fields stop, and it bounds the loop below.
    int end = ParcelReader.readObjectHeader(parcel);
    int field1 = 0;
    String field2 = null;
    String field3 = null;
    // Unlike the list-based creators, array fields (ids 4, 8, 9, 12) default to null, so an absent
    // array reaches the constructor as null.
    String field4[] = null;
    String field5 = null;
    Address field6 = null;
    Address field7 = null;
    LoyaltyWalletObject field8[] = null;
    OfferWalletObject field9[] = null;
    UserAddress field10 = null;
    UserAddress field11 = null;
    InstrumentInfo field12[] = null;
    do
    {
      // Leaves the loop once the position reaches or passes end.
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
        field4 = ParcelReader.readStringArray(parcel, header);
        break;

      case 5: // '\005'
        field5 = ParcelReader.readString(parcel, header);
        break;

      case 6: // '\006'
        field6 = ParcelReader.readParcelable(parcel, header, Address.CREATOR);
        break;

      case 7: // '\007'
        field7 = ParcelReader.readParcelable(parcel, header, Address.CREATOR);
        break;

      case 8: // '\b'
        field8 = ParcelReader.readTypedArray(parcel, header, LoyaltyWalletObject.CREATOR);
        break;

      case 9: // '\t'
        field9 = ParcelReader.readTypedArray(parcel, header, OfferWalletObject.CREATOR);
        break;

      case 10: // '\n'
        field10 = ParcelReader.readParcelable(parcel, header, UserAddress.CREATOR);
        break;

      case 11: // '\013'
        field11 = ParcelReader.readParcelable(parcel, header, UserAddress.CREATOR);
        break;

      case 12: // '\f'
        field12 = ParcelReader.readTypedArray(parcel, header, InstrumentInfo.CREATOR);
        break;
      }
    } while (true);
    // The loop ends only at or past end, so a mismatch means a field overran it. For example, end
    // 150 with the position at 156 throws instead of building a MaskedWallet.
    if (parcel.dataPosition() != end)
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    else
      return new MaskedWallet(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
  }

  public static void writeMaskedWallet(MaskedWallet wallet, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    // Id 1 is taken from the method a(), and id 2 from the member a.
    ParcelWriter.writeInt(parcel, 1, wallet.a());
    ParcelWriter.writeString(parcel, 2, wallet.a, false);
    ParcelWriter.writeString(parcel, 3, wallet.b, false);
    // The string array takes no flags, while the parcelable and typed-array writes below forward
    // flags to their elements.
    ParcelWriter.writeStringArray(parcel, 4, wallet.c);
    ParcelWriter.writeString(parcel, 5, wallet.d, false);
    ParcelWriter.writeParcelable(parcel, 6, wallet.e, flags, false);
    ParcelWriter.writeParcelable(parcel, 7, wallet.f, flags, false);
    ParcelWriter.writeTypedArray(parcel, 8, wallet.g, flags);
    ParcelWriter.writeTypedArray(parcel, 9, wallet.h, flags);
    ParcelWriter.writeParcelable(parcel, 10, wallet.i, flags, false);
    ParcelWriter.writeParcelable(parcel, 11, wallet.j, flags, false);
    ParcelWriter.writeTypedArray(parcel, 12, wallet.k, flags);
    // Closes the object begun above, using the start position that beginObject returned.
    ParcelWriter.endObject(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readMaskedWallet(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return newMaskedWalletArray(size);
  }

  private static MaskedWallet[] newMaskedWalletArray(int size)
  {
    return new MaskedWallet[size];
  }
}
