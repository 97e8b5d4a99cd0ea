/*
 * Converts a UserAddress to and from a tagged parcel record with ids 1 through 16, each of which
 * has a case. Field 1 is an int, field 14 is a boolean, and every other field is a string.
 * createFromParcel stores each field by id, rejects a read that ends past the header's end, and
 * builds the address from locals passed in id order. writeUserAddress writes the same sixteen ids
 * with matching types and takes no flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * A {@link Parcelable.Creator} of {@link UserAddress}s.
 */
public final class UserAddressCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel in )
    {
        int i = ParcelReader.validateObjectHeader( in );

        // The locals are declared in a different order from their ids. What matters is the case
        // that fills each one and its slot in the constructor call.
        int v = 0;
        String name = null;
        String address1 = null;
        String address2 = null;
        String address3 = null;
        String address4 = null;
        String address5 = null;
        String city = null;
        String state = null;
        String postalCode = null;
        String countryCode = null;
        String phoneNumber = null;
        String sortingCode = null;
        String dependentLocality = null;
        boolean isPostBox = false;
        String companyName = null;

        // Ids may appear in any order or be missing. A missing string stays null, a missing field
        // 14 stays false, and a missing field 1 stays 0.
        while ( in.dataPosition() < i )
        {
            int fieldId = ParcelReader.readHeader( in );
            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:
                    v = ParcelReader.readInt( in, fieldId );
                    break;

                case 2:
                    name = ParcelReader.createString( in, fieldId );
                    break;

                case 3:
                    address1 = ParcelReader.createString( in, fieldId );
                    break;

                case 4:
                    address2 = ParcelReader.createString( in, fieldId );
                    break;

                case 5:
                    address3 = ParcelReader.createString( in, fieldId );
                    break;

                case 6:
                    address4 = ParcelReader.createString( in, fieldId );
                    break;

                case 7:
                    address5 = ParcelReader.createString( in, fieldId );
                    break;

                case 8:
                    postalCode = ParcelReader.createString( in, fieldId );
                    break;

                case 9:
                    sortingCode = ParcelReader.createString( in, fieldId );
                    break;

                case 10:
                    city = ParcelReader.createString( in, fieldId );
                    break;

                case 11:
                    dependentLocality = ParcelReader.createString( in, fieldId );
                    break;

                case 12:
                    state = ParcelReader.createString( in, fieldId );
                    break;

                case 13:
                    countryCode = ParcelReader.createString( in, fieldId );
                    break;

                case 14:
                    // Field 14 is read with readBoolean, pairing with writeBoolean in the writer.
                    isPostBox = ParcelReader.readBoolean( in, fieldId );
                    break;

                case 15:
                    phoneNumber = ParcelReader.createString( in, fieldId );
                    break;

                case 16:
                    companyName = ParcelReader.createString( in, fieldId );
                    break;

                default:
                    // An id above 16, or 0, has no case and is passed to skipUnknownField.
                    ParcelReader.skipUnknownField( in, fieldId );
                    break;
            }
        }

        // Stopping beyond i, for example at 412 with an end of 408, means a field overran the
        // record, so ParcelReadException is thrown.
        if ( in.dataPosition() != i )
        {
            throw new ParcelReadException( "Overread allowed size end=" + i, in );
        }

        // The arguments run in id order from 1 to 16, so postalCode (8) comes before city (10)
        // even though city is declared first.
        return new UserAddress( v, name, address1, address2, address3, address4, address5, postalCode,
                sortingCode, city, dependentLocality, state, countryCode, isPostBox,
                phoneNumber, companyName );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new UserAddress[size];
    }

    public static void writeUserAddress( UserAddress address, Parcel out )
    {
        int i = ParcelWriter.beginObjectHeader( out );

        // Field 1 takes the int from the method address.a(), while field 2 takes the member
        // address.a. The reader tells them apart only by id.
        ParcelWriter.writeInt( out, 1, address.a() );

        // Members a through o go to ids 2 through 16 one to one, except that m is written as a
        // boolean under id 14.
        ParcelWriter.writeString( out, 2, address.a, false );
        ParcelWriter.writeString( out, 3, address.b, false );
        ParcelWriter.writeString( out, 4, address.c, false );
        ParcelWriter.writeString( out, 5, address.d, false );

        ParcelWriter.writeString( out, 6, address.e, false );
        ParcelWriter.writeString( out, 7, address.f, false );
        ParcelWriter.writeString( out, 8, address.g, false );
        ParcelWriter.writeString( out, 9, address.h, false );

        ParcelWriter.writeString( out, 10, address.i, false );
        ParcelWriter.writeString( out, 11, address.j, false );
        ParcelWriter.writeString( out, 12, address.k, false );
        ParcelWriter.writeString( out, 13, address.l, false );

        // A boolean is used here, so the reader's case 14 must keep using readBoolean.
        ParcelWriter.writeBoolean( out, 14, address.m );
        ParcelWriter.writeString( out, 15, address.n, false );
        ParcelWriter.writeString( out, 16, address.o, false );

        ParcelWriter.finishObjectHeader( out, i );
    }
}
