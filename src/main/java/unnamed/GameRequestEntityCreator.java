/*
 * Converts a GameRequestEntity to and from a tagged parcel record. createFromParcel walks field
 * headers up to the record's end and sends each field by id into a local, then passes all of the
 * locals positionally to the constructor. writeGameRequestEntity writes the same ids between
 * beginObjectHeader and finishObjectHeader. Ids 6 and 8 have no case here, so such fields go to
 * skipUnknownField.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.request.GameRequestEntity;

import java.util.ArrayList;

/**
 * An implementation of {@link Parcelable.Creator} that is capable of creating a game request object from a
 * parcel.
 */
public final class GameRequestEntityCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel parcel )
    {
        int i = ParcelReader.validateObjectHeader( parcel );
        int j = 0;
        GameEntity game = null;
        PlayerEntity sender = null;
        byte[] data = null;
        String requestId = null;
        ArrayList<PlayerEntity> recipients = null;
        int type = 0;
        long creationTimestamp = 0;
        long expirationTimestamp = 0;
        Bundle metadata = null;
        int status = 0;

        while ( parcel.dataPosition() < i )
        {
            // The whole header value is handed to each read call, and only its getFieldId part
            // picks the case.
            int fieldId = ParcelReader.readHeader( parcel );

            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:   game = ParcelReader.createParcelable( parcel, fieldId, GameEntity.CREATOR ); break;
                case 2:   sender = ParcelReader.createParcelable( parcel, fieldId, PlayerEntity.CREATOR ); break;
                case 3:   data = ParcelReader.createByteArray( parcel, fieldId ); break;
                case 4:   requestId = ParcelReader.createString( parcel, fieldId ); break;
                case 5:   recipients = ParcelReader.createTypedList( parcel, fieldId, PlayerEntity.CREATOR ); break;
                case 7:   type = ParcelReader.readInt( parcel, fieldId ); break;
                case 9:   creationTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                case 10:  expirationTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                case 11:  metadata = ParcelReader.createBundle( parcel, fieldId ); break;
                case 12:  status = ParcelReader.readInt( parcel, fieldId ); break;
                // Field 1000 lands in j, which becomes the constructor's first argument.
                case 1000: j = ParcelReader.readInt( parcel, fieldId ); break;
                default:   ParcelReader.skipUnknownField( parcel, fieldId ); break;
            }
        }

        // A mismatch means the last field ran past the record's end. For example, with i at 200
        // and the position at 204 after the final read, this throws ParcelReadException.
        if ( parcel.dataPosition() != i )
        {
            throw new ParcelReadException( "Overread allowed size end=" + i, parcel );
        }

        // Any field absent from the record reaches the constructor with its initial value: null
        // for objects and 0 for ints and longs.
        return new GameRequestEntity( j, game, sender, data, requestId, recipients, type,
                creationTimestamp, expirationTimestamp, metadata, status );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new GameRequestEntity[size];
    }

    /**
     * The write order (1, 1000, 2, 3 and so on) need not follow id order because the reader
     * dispatches on id, not position. flags is forwarded only to the nested parcelables in fields
     * 1 and 2.
     */
    public static void writeGameRequestEntity( GameRequestEntity request, Parcel parcel, int flags )
    {
        // The i returned here must be passed to finishObjectHeader once every field has been
        // written.
        int i = ParcelWriter.beginObjectHeader( parcel );
        ParcelWriter.writeParcelable( parcel, 1, request.e(), flags, false );
        ParcelWriter.writeInt( parcel, 1000, request.b() );
        ParcelWriter.writeParcelable( parcel, 2, request.f(), flags, false );
        ParcelWriter.writeByteArray( parcel, 3, request.g() );
        ParcelWriter.writeString( parcel, 4, request.d(), false );
        ParcelWriter.writeTypedList( parcel, 5, request.l(), false );
        ParcelWriter.writeInt( parcel, 7, request.h() );
        ParcelWriter.writeLong( parcel, 9, request.i() );
        ParcelWriter.writeLong( parcel, 10, request.j() );
        ParcelWriter.writeBundle( parcel, 11, request.c() );
        ParcelWriter.writeInt( parcel, 12, request.k() );
        ParcelWriter.finishObjectHeader( parcel, i );
    }
}
