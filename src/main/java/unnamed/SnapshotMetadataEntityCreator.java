/*
 * Converts a SnapshotMetadataEntity to and from a tagged parcel record. createFromParcel reads
 * headers up to the end given by validateObjectHeader and stores each field by id into a typed
 * local: parcelables for ids 1, 2 and 5, strings for 3, 6, 7, 8 and 12, longs for 9 and 10, a
 * float for 11, and an int for 1000. writeSnapshotMetadataEntity emits the same ids with the same
 * types. Id 4 has no case, so a field with it is skipped when read.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

/**
 * Creates a {@link SnapshotMetadataEntity} from a {@link Parcel}.
 */
public final class SnapshotMetadataEntityCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel parcel )
    {
        int i = ParcelReader.validateObjectHeader( parcel );

        int j = 0;
        GameEntity game = null;
        PlayerEntity owner = null;
        String snapshotId = null;
        Uri coverImageUri = null;
        String coverImageAspectRatio = null;
        String coverImageUrl = null;
        String description = null;
        long lastModifiedTimestamp = 0;
        long progressValue = 0;
        // duration is read with readFloat, and the writer uses writeFloat for field 11. Both sides
        // must change together.
        float duration = 0.0f;
        String deviceName = null;

        while ( parcel.dataPosition() < i )
        {
            int fieldId = ParcelReader.readHeader( parcel );

            // Only the id part of the header selects the case, while the full header goes to the
            // read call.
            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:  game = ParcelReader.createParcelable( parcel, fieldId, GameEntity.CREATOR ); break;
                case 2:  owner = ParcelReader.createParcelable( parcel, fieldId, PlayerEntity.CREATOR ); break;
                case 3:  snapshotId = ParcelReader.createString( parcel, fieldId ); break;
                case 5:  coverImageUri = ParcelReader.createParcelable( parcel, fieldId, Uri.CREATOR ); break;
                case 6:  coverImageUrl = ParcelReader.createString( parcel, fieldId ); break;
                case 7:  description = ParcelReader.createString( parcel, fieldId ); break;
                // Field 8 fills coverImageAspectRatio, which is declared before coverImageUrl but
                // passed after description, matching its id position.
                case 8:  coverImageAspectRatio = ParcelReader.createString( parcel, fieldId ); break;
                case 9:  lastModifiedTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                case 10: progressValue = ParcelReader.readLong( parcel, fieldId ); break;
                case 11: duration = ParcelReader.readFloat( parcel, fieldId ); break;
                case 12: deviceName = ParcelReader.createString( parcel, fieldId ); break;
                case 1000: j = ParcelReader.readInt( parcel, fieldId ); break;
                default: ParcelReader.skipUnknownField( parcel, fieldId ); break;
            }
        }

        // A final position beyond i, such as 300 against an end of 296, means the record was
        // overread, and ParcelReadException is thrown.
        if ( parcel.dataPosition() != i )
        {
            throw new ParcelReadException( "Overread allowed size end=" + i, parcel );
        }

        // The arguments follow id order 5 through 12 after j, game, owner and snapshotId. Fields
        // missing from the record pass null, 0, or 0.0f.
        return new SnapshotMetadataEntity( j, game, owner, snapshotId, coverImageUri, coverImageUrl,
                description, coverImageAspectRatio, lastModifiedTimestamp, progressValue, duration,
                deviceName );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new SnapshotMetadataEntity[size];
    }

    public static void writeSnapshotMetadataEntity( SnapshotMetadataEntity snapshotMetadata,
            Parcel parcel, int flags )
    {
        // The i from beginObjectHeader must reach finishObjectHeader after the last field.
        int i = ParcelWriter.beginObjectHeader( parcel );
        // Field 1000 is written straight after field 1. Only the id, not the position, matters to
        // the reader.
        ParcelWriter.writeParcelable( parcel, 1, snapshotMetadata.w_(), flags, false );
        ParcelWriter.writeInt( parcel, 1000, snapshotMetadata.m() );
        ParcelWriter.writeParcelable( parcel, 2, snapshotMetadata.c(), flags, false );
        ParcelWriter.writeString( parcel, 3, snapshotMetadata.d(), false );
        ParcelWriter.writeParcelable( parcel, 5, snapshotMetadata.e(), flags, false );
        ParcelWriter.writeString( parcel, 6, snapshotMetadata.f(), false );
        ParcelWriter.writeString( parcel, 7, snapshotMetadata.i(), false );
        ParcelWriter.writeString( parcel, 8, snapshotMetadata.j(), false );
        ParcelWriter.writeLong( parcel, 9, snapshotMetadata.k() );
        ParcelWriter.writeLong( parcel, 10, snapshotMetadata.l() );
        // Field 11 is the only float in the record.
        ParcelWriter.writeFloat( parcel, 11, snapshotMetadata.g() );
        ParcelWriter.writeString( parcel, 12, snapshotMetadata.h(), false );
        ParcelWriter.finishObjectHeader( parcel, i );
    }
}
