/*
 * Serializes an m from the internal package as a version int, a Uri, a Bundle and a byte array
 * under ids 1, 2, 4 and 5. No id 3 is written, and none has a case. The Uri is read back through
 * Uri.CREATOR and written with the caller's write flags. The Bundle and the bytes use their own
 * reader and writer calls.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataItemParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a DataItemParcelable from a parcel.
	 */
	private static com.google.android.gms.wearable.internal.m readFromParcel(Parcel parcel) {
		int version = 0;
		Uri uri = null;
		Bundle assets = null;
		byte[] data = null;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header)	{
			// Despite its name, dataPosition holds the field header returned by readHeader, not a
			// position in the parcel. It is the value that getFieldId and the read calls expect.
			int dataPosition = ParcelReader.readHeader(parcel);
			// Id 3 has no case, so if it appears it is skipped like any other unknown id.
			switch (ParcelReader.getFieldId(dataPosition)) {
				case 1:
					version = ParcelReader.readInt(parcel, dataPosition);
					break;

				case 2:
					uri = ParcelReader.createParcelable(parcel, dataPosition, Uri.CREATOR);
					break;

				case 4:
					assets = ParcelReader.createBundle(parcel, dataPosition);
					break;

				case 5:
					data = ParcelReader.createByteArray(parcel, dataPosition);
					break;

				default:
					ParcelReader.skipUnknownField(parcel, dataPosition);
					break;
			}
		}
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		return new com.google.android.gms.wearable.internal.m(version, uri, assets, data);
	}

	/**
	 * Writes DataItemParcelable contents to a parcel.
	 * 
	 * @param dataItem     the DataItemParcelable
	 * @param parcel       the parcel
	 * @param packagedInfo the parcelable write flags
	 */
	public static void writeToParcel(com.google.android.gms.wearable.internal.m dataItem, Parcel parcel, int packagedInfo) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, dataItem.a);
		ParcelWriter.writeParcelable(parcel, 2, dataItem.b(), packagedInfo, false);
		// d() is written under id 4 and c() under id 5. The reader hands assets (id 4) and data
		// (id 5) to the constructor as its third and fourth arguments.
		ParcelWriter.writeBundle(parcel, 4, dataItem.d());
		ParcelWriter.writeByteArray(parcel, 5, dataItem.c());
		
		ParcelWriter.finishObjectHeader(parcel, data);
	}
	
	private static com.google.android.gms.wearable.internal.m[] createArray(int arraySize) {
		return new com.google.android.gms.wearable.internal.m[arraySize];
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
