/*
 * Encodes a DataItemAssetParcelable as an int under id 1 and the getters b() and c() under ids 2
 * and 3. It decodes them into id and key in the same constructor order. On the write side, the
 * object header must be finished after the last field. On the read side, the loop runs until the
 * recorded end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

public final class DataItemAssetParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a DataItemAssetParcelable from a parcel.
	 */
	private static DataItemAssetParcelable readFromParcel(Parcel parcel) {
		int version = 0;
		String id = null;
		String key = null;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) {
			int data = ParcelReader.readHeader(parcel);
			// For example, an asset serialized without field 3 comes back with key null and its
			// other two values intact.
			switch (ParcelReader.getFieldId(data)) {
				case 1:
					version = ParcelReader.readInt(parcel, data);
					break;

				case 2:
					id = ParcelReader.createString(parcel, data);
					break;

				case 3:
					key = ParcelReader.createString(parcel, data);
					break;

				default:
					ParcelReader.skipUnknownField(parcel, data);
					break;
			}
		}
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		return new DataItemAssetParcelable(version, id, key);
	}

	/**
	 * Writes DataItemAssetParcelable contents to a parcel.
	 * 
	 * @param asset  the DataItemAssetParcelable
	 * @param parcel the parcel
	 */
	public static void writeToParcel(DataItemAssetParcelable asset, Parcel parcel) {
		// data is the header token; it is passed unchanged to finishObjectHeader once both strings
		// are written.
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, asset.a);
		ParcelWriter.writeString(parcel, 2, asset.b(), false);
		ParcelWriter.writeString(parcel, 3, asset.c(), false);

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static DataItemAssetParcelable[] createArray(int arraySize) {
		return new DataItemAssetParcelable[arraySize];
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
