/*
 * Converts an ao to and from a parcel. writeToParcel writes an int under field 1 and a binder
 * under field 2 between an object header and its finish call, and readFromParcel reads the same
 * ids back. The platform reaches the reader through createFromParcel and reaches the array factory
 * through newArray.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.ao;

public final class CallbackParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a CallbackParcelable from a parcel.
	 */
	private static ao readFromParcel(Parcel parcel) {
		IBinder binder = null;
		int packagedData = 0;

		// The returned value is the end position of this object's fields, and the loop reads until
		// it gets there. Ids other than 1 and 2 are skipped, and a missing field keeps its 0 or
		// null default.
		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) {
			int data = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(data)) {
				case 1:
					packagedData = ParcelReader.readInt(parcel, data);
					break;

				case 2:
					binder = ParcelReader.readIBinder(parcel, data);
					break;

				default:
					ParcelReader.skipUnknownField(parcel, data);
					break;
			}
		}
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		return new ao(packagedData, binder);
	}

	/**
	 * Writes CallbackParcelable contents to a parcel.
	 * 
	 * @param callback	the CallbackParcelable
	 * @param parcel	the parcel
	 */
	public static void writeToParcel(ao callback, Parcel parcel) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, callback.a);
		ParcelWriter.writeIBinder(parcel, 2, callback.a());

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static ao[] createArray(int arraySize) {
		return new ao[arraySize];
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
