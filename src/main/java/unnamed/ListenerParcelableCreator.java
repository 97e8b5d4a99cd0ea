/*
 * Serializes an am as two ints under ids 1 and 2 plus a nested m under id 3. The nested object is
 * written with the caller's flags and read back through m.CREATOR, so its layout is whatever m's
 * creator defines. The reader builds am from packagedInfo, version and dataItem, in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.am;
import com.google.android.gms.wearable.internal.m;

public final class ListenerParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a ListenerParcelable from a parcel.
	 */
	private static am readFromParcel(Parcel parcel) 	{
		m dataItem = null;
		int version = 0;
		int packagedInfo = 0;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) 	{
			int data = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(data)) {
			case 1:
				packagedInfo = ParcelReader.readInt(parcel, data);
				break;

			case 2:
				version = ParcelReader.readInt(parcel, data);
				break;

			case 3:
				// If id 3 is absent, dataItem stays null and am receives null.
				dataItem = ParcelReader.createParcelable(parcel, data, m.CREATOR);
				break;

			default:
				ParcelReader.skipUnknownField(parcel, data);
				break;
			}
		}
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		return new am(packagedInfo, version, dataItem);
	}

	/**
	 * Writes ListenerParcelable contents to a parcel.
	 * 
	 * @param listener    the ListenerParcelable
	 * @param parcel      the parcel
	 * @param packagedInfo the parcelable write flags
	 */
	public static void writeToParcel(am listener, Parcel parcel, int packagedInfo) 	{
		// The value named version is only the header token from beginObjectHeader, which is passed
		// back to finishObjectHeader. It is not the field written under id 2.
		int version = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, listener.a);
		ParcelWriter.writeInt(parcel, 2, listener.b);
		ParcelWriter.writeParcelable(parcel, 3, listener.c, packagedInfo, false);

		ParcelWriter.finishObjectHeader(parcel, version);
	}

	private static am[] createArray(int arraySize) {
		return new am[arraySize];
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
