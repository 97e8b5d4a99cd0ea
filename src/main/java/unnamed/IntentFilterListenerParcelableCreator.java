/*
 * Serializes a b from the internal package as an int, a binder and an IntentFilter array under ids
 * 1, 2 and 3. The array is written with the caller's write flags and read back through
 * IntentFilter.CREATOR. The binder travels as a plain IBinder. createFromParcel and newArray
 * provide the reader and an array factory under the Parcelable.Creator contract.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentFilterListenerParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in an IntentFilterListenerParcelable from a parcel.
	 */
	private static com.google.android.gms.wearable.internal.b readFromParcel(Parcel parcel) 	{
		int packagedInfo = 0;
		IntentFilter[] intentFilters = null;
		IBinder callbackBinder = null;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) 	{
			int data = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(data)) {
			case 1:
				packagedInfo = ParcelReader.readInt(parcel, data);
				break;

			case 2:
				callbackBinder = ParcelReader.readIBinder(parcel, data);
				break;

			case 3:
				// createTypedArray rebuilds each filter with IntentFilter.CREATOR within field 3's
				// bounds. Without field 3, the array stays null.
				intentFilters = ParcelReader.createTypedArray(parcel, data, IntentFilter.CREATOR);
				break;

			default:
				ParcelReader.skipUnknownField(parcel, data);
				break;
			}
		}
		if (parcel.dataPosition() != header) 	{
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		// The binder from field 2 comes before the filters from field 3 in the constructor,
		// matching the writer's order.
		return new com.google.android.gms.wearable.internal.b(packagedInfo, callbackBinder, intentFilters);
	}

	/**
	 * Writes IntentFilterListenerParcelable contents to a parcel.
	 * 
	 * @param listener     the IntentFilterListenerParcelable
	 * @param parcel       the parcel
	 * @param packagedInfo	 the parcelable write flags
	 */
	public static void writeToParcel(com.google.android.gms.wearable.internal.b listener, Parcel parcel, int packagedInfo) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, listener.a);
		ParcelWriter.writeIBinder(parcel, 2, listener.a());
		// Here packagedInfo is the write flags value handed to each IntentFilter's write. It is
		// unrelated to the int that readFromParcel stores in its own packagedInfo.
		ParcelWriter.writeTypedArray(parcel, 3, listener.c, packagedInfo);

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static com.google.android.gms.wearable.internal.b[] createArray(int arraySize) {
		return new com.google.android.gms.wearable.internal.b[arraySize];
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
