/*
 * Converts a QuestEntity to and from a tagged parcel record. createFromParcel reads headers until
 * the end from validateObjectHeader, routes each field by id into a local, and throws if reading
 * overshoots that end. writeQuestEntity writes the matching ids with the same value types, so
 * changing an id or a type on one side means changing it on the other. Id 11 has no case on either
 * side; a field with that id is passed to skipUnknownField when read.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.quest.MilestoneEntity;
import com.google.android.gms.games.quest.QuestEntity;

import java.util.ArrayList;

/**
 * An implementation of {@link Parcelable.Creator} that is capable of creating a quest object from a parcel.
 */
public final class QuestEntityCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel( Parcel parcel )
    {
        int i = ParcelReader.validateObjectHeader( parcel );
        int j = 0;
        GameEntity gameEntity = null;
        String questId = null;
        long acceptedTimestamp = 0;
        Uri questIcon = null;
        String questName = null;
        String questDescription = null;
        long questCreatedTimestamp = 0;
        long questExpiredTimestamp = 0;
        Uri questBanner = null;
        String questState = null;
        String questState2 = null;
        long questLastUpdatedTimestamp = 0;
        long questCompletedTimestamp = 0;
        int questCompletedMilestones = 0;
        int questTotalMilestones = 0;
        ArrayList<MilestoneEntity> milestones = null;

        // Fields may arrive in any order. Each case stores into its own local, so a duplicated id
        // simply overwrites the earlier value.
        while ( parcel.dataPosition() < i )
        {
            int fieldId = ParcelReader.readHeader( parcel );

            switch ( ParcelReader.getFieldId( fieldId ) )
            {
                case 1:  gameEntity = ParcelReader.createParcelable( parcel, fieldId, GameEntity.CREATOR ); break;
                case 2:  questId = ParcelReader.createString( parcel, fieldId ); break;
                case 3:  acceptedTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                // The Uri fields 4 and 9 are built through Uri.CREATOR, and the game in field 1
                // through GameEntity.CREATOR.
                case 4:  questIcon = ParcelReader.createParcelable( parcel, fieldId, Uri.CREATOR ); break;
                case 5:  questName = ParcelReader.createString( parcel, fieldId ); break;
                case 6:  questDescription = ParcelReader.createString( parcel, fieldId ); break;
                case 7:  questCreatedTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                case 8:  questExpiredTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                case 9:  questBanner = ParcelReader.createParcelable( parcel, fieldId, Uri.CREATOR ); break;
                case 10: questState = ParcelReader.createString( parcel, fieldId ); break;
                case 12: questState2 = ParcelReader.createString( parcel, fieldId ); break;
                case 13: questLastUpdatedTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                case 14: questCompletedTimestamp = ParcelReader.readLong( parcel, fieldId ); break;
                case 15: questCompletedMilestones = ParcelReader.readInt( parcel, fieldId ); break;
                case 16: questTotalMilestones = ParcelReader.readInt( parcel, fieldId ); break;
                // The milestone list is created element by element with MilestoneEntity.CREATOR.
                // If field 17 is absent, the constructor receives null rather than an empty list.
                case 17: milestones = ParcelReader.createTypedList( parcel, fieldId, MilestoneEntity.CREATOR ); break;
                case 1000: j = ParcelReader.readInt( parcel, fieldId ); break;
                default:   ParcelReader.skipUnknownField( parcel, fieldId ); break;
            }
        }

        // If reading ends past the header's end, for example at 316 when i is 312,
        // ParcelReadException reports that end.
        if ( parcel.dataPosition() != i )
        {
            throw new ParcelReadException( "Overread allowed size end=" + i, parcel );
        }

        // The arguments follow id order with j first, so a new field must be added both as a case
        // and at its place in this call.
        return new QuestEntity( j, gameEntity, questId, acceptedTimestamp, questIcon,
                questName, questDescription, questCreatedTimestamp, questExpiredTimestamp,
                questBanner, questState, questState2, questLastUpdatedTimestamp,
                questCompletedTimestamp, questCompletedMilestones, questTotalMilestones,
                milestones );
    }

    @Override
    public final Object[] newArray( int size )
    {
        return new QuestEntity[size];
    }

    /**
     * fieldflags reaches only the parcelables in fields 1, 4 and 9. The typed list in field 17 is
     * written without it.
     */
    public static void writeQuestEntity( QuestEntity quest, Parcel parcel, int flags )
    {
        int i = ParcelWriter.beginObjectHeader( parcel );
        ParcelWriter.writeParcelable( parcel, 1, quest.j(), flags, false );
        ParcelWriter.writeString( parcel, 2, quest.v_(), false );
        ParcelWriter.writeLong( parcel, 3, quest.m() );
        ParcelWriter.writeParcelable( parcel, 4, quest.e(), flags, false );
        ParcelWriter.writeString( parcel, 5, quest.f(), false );
        ParcelWriter.writeString( parcel, 6, quest.d(), false );
        ParcelWriter.writeLong( parcel, 7, quest.n() );
        ParcelWriter.writeLong( parcel, 8, quest.o() );
        ParcelWriter.writeParcelable( parcel, 9, quest.g(), flags, false );
        ParcelWriter.writeString( parcel, 10, quest.h(), false );
        ParcelWriter.writeString( parcel, 12, quest.c(), false );
        ParcelWriter.writeLong( parcel, 13, quest.p() );
        ParcelWriter.writeLong( parcel, 14, quest.q() );
        ParcelWriter.writeInt( parcel, 15, quest.k() );
        // Field 17 is written before 16 and 1000 comes last. Because the reader matches on id,
        // this order decodes the same as any other.
        ParcelWriter.writeTypedList( parcel, 17, quest.i(), false );
        ParcelWriter.writeInt( parcel, 16, quest.l() );
        ParcelWriter.writeInt( parcel, 1000, quest.r() );
        // finishObjectHeader closes the record opened by beginObjectHeader using the same i.
        ParcelWriter.finishObjectHeader( parcel, i );
    }
}
