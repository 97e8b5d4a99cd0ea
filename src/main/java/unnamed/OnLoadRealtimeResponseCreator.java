/*
 * Round-trips an OnLoadRealtimeResponse through a Parcel as two numbered fields, an int under id 1
 * and a boolean under id 2. The reader walks headers up to the end bound, stores each value by id,
 * and throws if the position ends past that bound. Missing fields fall back to 0 and false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.OnLoadRealtimeResponse;

public final class OnLoadRealtimeResponseCreator implements
		Parcelable.Creator {
	private static OnLoadRealtimeResponse readFromParcel(Parcel parcel) {
		boolean flag = false;
		int end = ParcelReader.readSize(parcel);
		int versionCode = 0;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				// A repeated id 2 leaves the last boolean read, since each match simply overwrites
				// flag.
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
			return new OnLoadRealtimeResponse(versionCode, flag);
		}
	}

	/**
	 * No flags parameter is taken, because both fields are primitives and no nested Parcelable is
	 * written.
	 */
	public static void writeToParcel(OnLoadRealtimeResponse response,
			Parcel parcel) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, response.a);
		ParcelWriter.writeBoolean(parcel, 2, response.b);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OnLoadRealtimeResponse[] createArray(int size) {
		return new OnLoadRealtimeResponse[size];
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
