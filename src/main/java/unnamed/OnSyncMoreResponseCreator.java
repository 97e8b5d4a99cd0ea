/*
 * Round-trips an OnSyncMoreResponse through a Parcel as an int under id 1 and a boolean under id
 * 2, wrapped in an object header. The reader assigns each value by its id until the end bound,
 * then requires the position to equal that bound. Absent fields leave 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.OnSyncMoreResponse;

public final class OnSyncMoreResponseCreator implements Parcelable.Creator {
	private static OnSyncMoreResponse readFromParcel(Parcel parcel) {
		boolean flag = false;
		int end = ParcelReader.readSize(parcel);
		int versionCode = 0;

		// Ids can appear in any order, since each header is matched independently in the switch.
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				flag = ParcelReader.readBoolean(parcel, header);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new OnSyncMoreResponse(versionCode, flag);
		}
	}

	/**
	 * With only primitive fields there is no nested Parcelable, so no flags are needed.
	 */
	public static void writeToParcel(OnSyncMoreResponse response, Parcel parcel) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, response.a);
		ParcelWriter.writeBoolean(parcel, 2, response.b);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OnSyncMoreResponse[] createArray(int size) {
		return new OnSyncMoreResponse[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
