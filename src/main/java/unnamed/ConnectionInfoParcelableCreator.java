/*
 * Maps an ak to and from a parcel with four fields: an int version under id 1, two strings under
 * ids 2 and 3, and a long under id 4. The reader builds ak from version, id, name and timestamp.
 * The writer emits info.b, info.c and info.d under ids 2, 3 and 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.ak;

public final class ConnectionInfoParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a ConnectionInfoParcelable from the incoming parcel.
	 */
	private static ak readFromParcel(Parcel parcel) {
		int version = 0;
		long timestamp = 0L;
		String name = null;
		String id = null;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) 	{
			int data = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(data)) {
			case 1:
				version = ParcelReader.readInt(parcel, data);
				break;

			case 2:
				id = ParcelReader.createString(parcel, data);
				break;

			case 3:
				name = ParcelReader.createString(parcel, data);
				break;

			case 4:
				// Field 4 is read with readLong, so the writer must use writeLong for it. If field
				// 4 is absent, timestamp stays 0L.
				timestamp = ParcelReader.readLong(parcel, data);
				break;

			default:
				ParcelReader.skipUnknownField(parcel, data);
				break;
			}
		}
		// A field whose payload extends past the end moves the position beyond header. That throws
		// here rather than returning a partly decoded ak.
		if (parcel.dataPosition() != header)
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);

		return new ak(version, id, name, timestamp);
	}

	/**
	 * Writes ConnectionInfoParcelable data to a parcel.
	 * 
	 * @param info   the ConnectionInfoParcelable
	 * @param parcel the parcel
	 */
	public static void writeToParcel(ak info, Parcel parcel) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, info.a);
		ParcelWriter.writeString(parcel, 2, info.b, false);
		ParcelWriter.writeString(parcel, 3, info.c, false);
		ParcelWriter.writeLong(parcel, 4, info.d);

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static ak[] createArray(int arraySize) {
		return new ak[arraySize];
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
