/*
 * Rebuilds a CountrySpecification from a tagged parcel record and writes one back in the same
 * layout. createFromParcel accepts field 1 as an int and field 2 as a string in any order, and
 * writeCountrySpecification emits both under those same ids, so the two sides must keep the
 * numbering in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.CountrySpecification;

/**
 * A {@link Parcelable.Creator} of {@link CountrySpecification}s.
 */
public final class CountrySpecificationCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel in )
    {
        int i = ParcelReader.validateObjectHeader( in );

        int v = 0;
        String alpha2CountryCode = null;

        // Reading continues until the position reaches i, the end returned by the header check. A
        // field missing from the record leaves its local at 0 or null, and that value goes to the
        // constructor.
        while ( in.dataPosition() < i )
        {
            int fieldId = ParcelReader.readHeader( in );
            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:
                    v = ParcelReader.readInt( in, fieldId );
                    break;

                case 2:
                    alpha2CountryCode = ParcelReader.createString( in, fieldId );
                    break;

                default:
                    ParcelReader.skipUnknownField( in, fieldId );
                    break;
            }
        }

        if ( in.dataPosition() != i )
        {
            throw new ParcelReadException( "Overread allowed size end=" + i, in );
        }

        return new CountrySpecification( v, alpha2CountryCode );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new CountrySpecification[size];
    }

    public static void writeCountrySpecification( CountrySpecification countrySpec, Parcel out )
    {
        int i = ParcelWriter.beginObjectHeader( out );

        ParcelWriter.writeInt( out, 1, countrySpec.a() );
        ParcelWriter.writeString( out, 2, countrySpec.a, false );

        ParcelWriter.finishObjectHeader( out, i );
    }
}
