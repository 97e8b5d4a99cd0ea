/*
 * Converts MaskedWalletRequest to and from an Android Parcel as numbered fields, and is its
 * Parcelable.Creator. writeMaskedWalletRequest writes ids 1 to 15 in numeric order between
 * ParcelWriter.beginObject and endObject. readMaskedWalletRequest reads the header for the end
 * position, loops over field headers dispatching on id, rejects an overread, and builds the
 * request from 15 values in id order. Two different CountrySpecification types are involved: an
 * array of the wallet one at id 12 and a list of the identity one at id 15.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.CountrySpecification;
import com.google.android.gms.wallet.MaskedWalletRequest;

import java.util.ArrayList;

public final class MaskedWalletRequestCreator
  implements Parcelable.Creator
{

  public MaskedWalletRequestCreator()
  {
  }

  /**
   * Fields may be missing or appear in any order. Each one falls back to the default declared
   * below.
   */
  private static MaskedWalletRequest readMaskedWalletRequest(Parcel parcel)
  {
    // end bounds the loop and the final overread check.
    int end = ParcelReader.readObjectHeader(parcel);
    int field1 = 0;
    String field2 = null;
    boolean field3 = false;
    boolean field4 = false;
    boolean field5 = false;
    String field6 = null;
    String field7 = null;
    String field8 = null;
    Cart cart = null;
    boolean field10 = false;
    boolean field11 = false;
    CountrySpecification field12[] = null;
    // Ids 13 and 14 default to true, while the other booleans default to false. A parcel lacking
    // id 13 therefore yields true for it.
    boolean field13 = true;
    boolean field14 = true;
    // The list at id 15 defaults to null rather than to a ListFactory list, so a parcel without id
    // 15 passes null to the constructor.
    ArrayList field15 = null;
    do
    {
      // Exits at or past end, so nothing after this object is consumed.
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
        field3 = ParcelReader.readBoolean(parcel, header);
        break;

      case 4: // '\004'
        field4 = ParcelReader.readBoolean(parcel, header);
        break;

      case 5: // '\005'
        field5 = ParcelReader.readBoolean(parcel, header);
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
        cart = ParcelReader.readParcelable(parcel, header, Cart.CREATOR);
        break;

      case 10: // '\n'
        field10 = ParcelReader.readBoolean(parcel, header);
        break;

      case 11: // '\013'
        field11 = ParcelReader.readBoolean(parcel, header);
        break;

      case 12: // '\f'
        field12 = ParcelReader.readTypedArray(parcel, header, CountrySpecification.CREATOR);
        break;

      case 13: // '\r'
        field13 = ParcelReader.readBoolean(parcel, header);
        break;

      case 14: // '\016'
        field14 = ParcelReader.readBoolean(parcel, header);
        break;

      case 15: // '\017'
        // The package-qualified name is required because the wallet CountrySpecification is
        // already imported under the same simple name.
        field15 = ParcelReader.readTypedList(parcel, header, com.google.android.gms.identity.intents.model.CountrySpecification.CREATOR);
        break;
      }
    } while (true);
    // A position other than end here means a read overran it. For example, end 120 with the
    // position at 124 throws.
    if (parcel.dataPosition() != end)
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    else
      return new MaskedWalletRequest(field1, field2, field3, field4, field5, field6, field7, field8, cart, field10, field11, field12, field13, field14, field15);
  }

  public static void writeMaskedWalletRequest(MaskedWalletRequest request, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    // Id 1 comes from a() and id 2 from the member a, and the reader maps them to the first two
    // constructor arguments.
    ParcelWriter.writeInt(parcel, 1, request.a());
    ParcelWriter.writeString(parcel, 2, request.a, false);
    ParcelWriter.writeBoolean(parcel, 3, request.b);
    ParcelWriter.writeBoolean(parcel, 4, request.c);
    ParcelWriter.writeBoolean(parcel, 5, request.d);
    ParcelWriter.writeString(parcel, 6, request.e, false);
    ParcelWriter.writeString(parcel, 7, request.f, false);
    ParcelWriter.writeString(parcel, 8, request.g, false);
    ParcelWriter.writeParcelable(parcel, 9, request.h, flags, false);
    ParcelWriter.writeBoolean(parcel, 10, request.i);
    ParcelWriter.writeBoolean(parcel, 11, request.j);
    // Only the typed array and the nested Cart at id 9 take flags. The typed list at id 15 is
    // written without flags.
    ParcelWriter.writeTypedArray(parcel, 12, request.k, flags);
    ParcelWriter.writeBoolean(parcel, 13, request.l);
    ParcelWriter.writeBoolean(parcel, 14, request.m);
    ParcelWriter.writeTypedList(parcel, 15, request.n, false);
    // Uses the start value returned by beginObject, pairing the two calls.
    ParcelWriter.endObject(parcel, start);
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return readMaskedWalletRequest(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return newMaskedWalletRequestArray(size);
  }

  private static MaskedWalletRequest[] newMaskedWalletRequestArray(int size)
  {
    return new MaskedWalletRequest[size];
  }
}
