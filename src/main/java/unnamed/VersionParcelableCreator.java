/*
 * Serializes an aq as three ints under ids 1 to 3. In the reader, id 1 lands in majorVersion, id 2
 * in versionCode and id 3 in version. new aq receives them in id order, matching the writer's
 * version.a, version.b and version.c.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.aq;

public final class VersionParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a VersionParcelable from the incoming parcel.
	 */
	private static aq readFromParcel(Parcel parcel) 	{
		int version = 0;
		int versionCode = 0;
		int majorVersion = 0;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) 	{
			int data = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(data)) {
			case 1:
				majorVersion = ParcelReader.readInt(parcel, data);
				break;

			case 2:
				versionCode = ParcelReader.readInt(parcel, data);
				break;

			case 3:
				version = ParcelReader.readInt(parcel, data);
				break;

			default:
				ParcelReader.skipUnknownField(parcel, data);
				break;
			}
		}
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		// Because the arguments go in id order, fields (1: 7, 2: 8, 3: 9) build an aq with 7, 8
		// and 9 as its first, second and third arguments.
		return new aq(majorVersion, versionCode, version);
	}

	/**
	 * Writes VersionParcelable to the provided Parcel
	 * 
	 * @param version  the VersionParcelable
	 * @param parcel   the parcel
	 */
	public static void writeToParcel(aq version, Parcel parcel) {
		// data is the header token, passed unchanged to finishObjectHeader after the three writes.
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, version.a);
		ParcelWriter.writeInt(parcel, 2, version.b);
		ParcelWriter.writeInt(parcel, 3, version.c);

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static aq[] createArray(int arraySize) {
		return new aq[arraySize];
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
