/*
 * Converts a SnapshotEntity to and from a tagged parcel record holding metadata in field 1,
 * contents in field 2, and an int in field 1000. createFromParcel fills locals by id until the
 * header's end, then checks for overshoot. writeSnapshotEntity emits the same three ids between
 * beginObjectHeader and finishObjectHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

/**
 * Creates a {@link SnapshotEntity} from a {@link Parcel}.
 */
public final class SnapshotEntityCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel parcel )
    {
        int i = ParcelReader.validateObjectHeader( parcel );

        int j = 0;
        SnapshotMetadataEntity snapshotMetadata = null;
        Contents contents = null;

        while ( parcel.dataPosition() < i )
        {
            int fieldId = ParcelReader.readHeader( parcel );

            // Dispatch is by id, not by position, so the writer's order of 1, 1000, 2 reads back
            // correctly. Any other id is handed to skipUnknownField.
            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:
                    snapshotMetadata = ParcelReader.createParcelable( parcel, fieldId, SnapshotMetadataEntity.CREATOR );
                    break;

                case 2:
                    contents = ParcelReader.createParcelable( parcel, fieldId, Contents.CREATOR );
                    break;

                case 1000:
                    j = ParcelReader.readInt( parcel, fieldId );
                    break;

                default:
                    ParcelReader.skipUnknownField( parcel, fieldId );
                    break;
            }
        }

        // Ending beyond i means a field overran the record, so ParcelReadException is thrown
        // instead of returning a partial object.
        if ( parcel.dataPosition() != i )
        {
            throw new ParcelReadException( "Overread allowed size end=" + i, parcel );
        }

        // A missing field 1 or 2 arrives here as null, and a missing field 1000 arrives as 0.
        return new SnapshotEntity( j, snapshotMetadata, contents );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new SnapshotEntity[size];
    }

    public static void writeSnapshotEntity( SnapshotEntity snapshot, Parcel parcel, int flags )
    {
        int i = ParcelWriter.beginObjectHeader( parcel );
        // flags is forwarded to both nested parcelables so that they write themselves under the
        // caller's flags.
        ParcelWriter.writeParcelable( parcel, 1, snapshot.b(), flags, false );
        ParcelWriter.writeInt( parcel, 1000, snapshot.d() );
        ParcelWriter.writeParcelable( parcel, 2, snapshot.c(), flags, false );
        ParcelWriter.finishObjectHeader( parcel, i );
    }
}
