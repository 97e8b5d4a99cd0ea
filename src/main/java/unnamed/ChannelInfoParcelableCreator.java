/*
 * Serializes an af as five numbered fields: ints under ids 1 and 2, strings under ids 3 and 5, and
 * a byte array under id 4. Each writer id must match the reader case that fills the same af
 * constructor argument. For example, id 2 carries info.a() out and comes back as the second
 * constructor argument, id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.af;

public final class ChannelInfoParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a ChannelInfoParcelable from a parcel.
	 */
	private static af readFromParcel(Parcel parcel) {
		int version = 0;
		String token = null;
		byte[] path = null;
		String target = null;
		int id = 0;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) {
			int data = ParcelReader.readHeader(parcel);
			// Cases are keyed by field id, not by order in the stream. The reader therefore
			// accepts the five fields in any order and leaves absent ones at 0 or null.
			switch (ParcelReader.getFieldId(data)) {
				case 1:
					version = ParcelReader.readInt(parcel, data);
					break;

				case 2:
					id = ParcelReader.readInt(parcel, data);
					break;

				case 3:
					token = ParcelReader.createString(parcel, data);
					break;

				case 4:
					path = ParcelReader.createByteArray(parcel, data);
					break;

				case 5:
					target = ParcelReader.createString(parcel, data);
					break;

				default:
					ParcelReader.skipUnknownField(parcel, data);
					break;
			}
		}
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		// Field 2 is decoded into id, which is passed second, before token, path and target. The
		// order of the constructor arguments, not the order of the fields, decides where each
		// value lands.
		return new af(version, id, token, path, target);
	}

	/**
	 * Writes ChannelInfoParcelable data to a parcel.
	 * 
	 * @param info   the ChannelInfoParcelable
	 * @param parcel the parcel
	 */
	public static void writeToParcel(af info, Parcel parcel) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, info.a);
		ParcelWriter.writeInt(parcel, 2, info.a());
		ParcelWriter.writeString(parcel, 3, info.b(), false);
		ParcelWriter.writeByteArray(parcel, 4, info.c());
		ParcelWriter.writeString(parcel, 5, info.d(), false);

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static af[] createArray(int arraySize) {
		return new af[arraySize];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int arraySize) {
		return createArray(arraySize);
	}
}
