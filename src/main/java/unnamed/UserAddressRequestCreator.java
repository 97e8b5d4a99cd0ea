/*
 * Converts a UserAddressRequest to and from a tagged parcel record holding an int in field 1 and a
 * typed list of CountrySpecification in field 2. The reader fills locals by id until the header's
 * end and rejects overshoot. The writer emits both ids between beginObjectHeader and
 * finishObjectHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.ArrayList;

/**
 * A {@link Parcelable.Creator} of {@link UserAddressRequest}s.
 */
public final class UserAddressRequestCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel in )
    {
        int i = ParcelReader.validateObjectHeader( in );

        int v = 0;
        ArrayList<CountrySpecification> countrySpecs = null;

        while ( in.dataPosition() < i )
        {
            int fieldId = ParcelReader.readHeader( in );
            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:
                    v = ParcelReader.readInt( in, fieldId );
                    break;

                case 2:
                    // Each list element is built with CountrySpecification.CREATOR. If field 2 is
                    // absent, the constructor receives null rather than an empty list.
                    countrySpecs = ParcelReader.createTypedList( in, fieldId, CountrySpecification.CREATOR );
                    break;

                default:
                    ParcelReader.skipUnknownField( in, fieldId );
                    break;
            }
        }

        if ( in.dataPosition() != i )
        {
            // Ending past i, for example at 64 when i is 60, raises ParcelReadException.
            throw new ParcelReadException( "Overread allowed size end=" + i, in );
        }

        return new UserAddressRequest( v, countrySpecs );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new UserAddressRequest[size];
    }

    public static void writeUserAddressRequest( UserAddressRequest request, Parcel out )
    {
        int i = ParcelWriter.beginObjectHeader( out );

        ParcelWriter.writeInt( out, 1, request.a() );
        // Field 1 takes the method request.a(), while field 2 takes the member request.a.
        ParcelWriter.writeTypedList( out, 2, request.a, false );

        ParcelWriter.finishObjectHeader( out, i );
    }
}
