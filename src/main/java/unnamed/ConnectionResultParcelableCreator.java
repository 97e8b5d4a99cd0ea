/*
 * Serializes an as holding two ints, a long and a typed list of ak objects under ids 1 to 4. The
 * list is written with writeTypedList and read back through ak.CREATOR, so each element uses ak's
 * own parcel format. createFromParcel either returns a fully built as or throws
 * ParcelReadException when the fields overrun their object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.ak;
import com.google.android.gms.wearable.internal.as;

import java.util.ArrayList;

public final class ConnectionResultParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a ConnectionResultParcelable from a parcel.
	 */
	private static as readFromParcel(Parcel parcel) 	{
		int version = 0;
		long availableCapacityBytes = 0;
		ArrayList connectedNodes = null;
		int status = 0;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) 	{
			int data = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(data)) {
			case 1:
				status = ParcelReader.readInt(parcel, data);
				break;

			case 2:
				version = ParcelReader.readInt(parcel, data);
				break;

			case 3:
				availableCapacityBytes = ParcelReader.readLong(parcel, data);
				break;

			case 4:
				// createTypedList uses ak.CREATOR for each element. If field 4 is missing,
				// connectedNodes stays null instead of becoming an empty list.
				connectedNodes = ParcelReader.createTypedList(parcel, data, ak.CREATOR);
				break;

			default:
				ParcelReader.skipUnknownField(parcel, data);
				break;
			}
		}
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		// Field 1 goes into status and field 2 into version, matching the writer's result.a and
		// result.b in that order.
		return new as(status, version, availableCapacityBytes, connectedNodes);
	}

	/**
	 * Writes ConnectionResultParcelable to a parcel
	 * 
	 * @param result   the ConnectionResultParcelable
	 * @param parcel   the parcel
	 */
	public static void writeToParcel(as result, Parcel parcel) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, result.a);
		ParcelWriter.writeInt(parcel, 2, result.b);
		ParcelWriter.writeLong(parcel, 3, result.c);
		ParcelWriter.writeTypedList(parcel, 4, result.d, false);

		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static as[] createArray(int arraySize) {
		return new as[arraySize];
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
