/*
 * Encodes and decodes an ai as three numbered fields: an int under id 1 and two strings under ids
 * 2 and 3. The reader matches fields by id, not by position, so the order of fields in the parcel
 * does not matter to it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.ai;

public final class CapabilityInfoParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a CapabilityInfoParcelable from the incoming parcel.
	 */
	private static ai readFromParcel(Parcel parcel) {
		int version = 0;
		String name = null;
		String nodeId = null;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) {
			int data = ParcelReader.readHeader(parcel);
			// If an id appears twice, the later value overwrites the earlier one. A string field
			// that never appears stays null in the ai that is built.
			switch (ParcelReader.getFieldId(data)) {
				case 1:
					version = ParcelReader.readInt(parcel, data);
					break;

				case 2:
					name = ParcelReader.createString(parcel, data);
					break;

				case 3:
					nodeId = ParcelReader.createString(parcel, data);
					break;

				default:
					ParcelReader.skipUnknownField(parcel, data);
					break;
			}
		}
		// Reaching the end is not the only case. If the last field reads past the recorded end,
		// the position ends up beyond it, and that throws ParcelReadException naming the end
		// position.
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		return new ai(version, name, nodeId);
	}

	/**
	 * Writes CapabilityInfoParcelable contents to a parcel.
	 * 
	 * @param info   the CapabilityInfoParcelable
	 * @param parcel the parcel
	 */
	public static void writeToParcel(ai info, Parcel parcel) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, info.a);
		ParcelWriter.writeString(parcel, 2, info.a(), false);
		ParcelWriter.writeString(parcel, 3, info.b(), false);

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static ai[] createArray(int arraySize) {
		return new ai[arraySize];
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
