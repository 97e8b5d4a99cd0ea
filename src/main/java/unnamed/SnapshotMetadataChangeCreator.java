/*
 * Converts a SnapshotMetadataChange to and from a tagged parcel record. Field 1 holds a string, 2
 * a nullable Long, 4 a Uri, 5 a parcelable built with the CREATOR of
 * com.google.android.gms.common.data.a, and 1000 an int. Id 3 has no case, so a field carrying it
 * is skipped when read. The writer uses these same ids and types.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

/**
 * Creates a {@link SnapshotMetadataChange} from a {@link Parcel}.
 */
public final class SnapshotMetadataChangeCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel parcel )
    {
        int i = ParcelReader.validateObjectHeader( parcel );

        int j = 0;
        String description = null;
        // Because coverImage is a boxed Long read with readLongObject, it stays null when field 2
        // is absent, unlike the primitive longs in the other creators.
        Long coverImage = null;
        Uri imageUri = null;
        com.google.android.gms.common.data.a imageBitmap = null;

        while ( parcel.dataPosition() < i )
        {
            int fieldId = ParcelReader.readHeader( parcel );

            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:
                    description = ParcelReader.createString( parcel, fieldId );
                    break;

                case 2:
                    coverImage = ParcelReader.readLongObject( parcel, fieldId );
                    break;

                case 4:
                    imageUri = ParcelReader.createParcelable( parcel, fieldId, Uri.CREATOR );
                    break;

                case 5:
                    imageBitmap = ParcelReader.createParcelable( parcel, fieldId, com.google.android.gms.common.data.a.CREATOR );
                    break;

                case 1000:
                    j = ParcelReader.readInt( parcel, fieldId );
                    break;

                default:
                    ParcelReader.skipUnknownField( parcel, fieldId );
                    break;
            }
        }

        // If the position has passed i, for example 88 against an end of 84, the record is
        // rejected with ParcelReadException.
        if ( parcel.dataPosition() != i )
        {
            throw new ParcelReadException( "Overread allowed size end=" + i, parcel );
        }

        // The constructor takes imageBitmap from field 5 before imageUri from field 4, so the
        // argument order does not follow id order.
        return new SnapshotMetadataChange( j, description, coverImage, imageBitmap, imageUri );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new SnapshotMetadataChange[size];
    }

    public static void writeSnapshotMetadataChange( SnapshotMetadataChange metadataChange,
            Parcel parcel, int flags )
    {
        int i = ParcelWriter.beginObjectHeader( parcel );
        ParcelWriter.writeString( parcel, 1, metadataChange.b(), false );
        ParcelWriter.writeInt( parcel, 1000, metadataChange.a() );
        // writeLongObject is the counterpart of readLongObject, and changing either one alone
        // would break decoding of field 2.
        ParcelWriter.writeLongObject( parcel, 2, metadataChange.c() );
        ParcelWriter.writeParcelable( parcel, 4, metadataChange.e(), flags, false );
        ParcelWriter.writeParcelable( parcel, 5, metadataChange.d(), flags, false );
        ParcelWriter.finishObjectHeader( parcel, i );
    }
}
