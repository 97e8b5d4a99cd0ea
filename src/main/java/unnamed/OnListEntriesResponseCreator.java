/*
 * Serializes an OnListEntriesResponse to a Parcel and back with one numbered-field layout: 1 is an
 * int, 2 a DataHolder, 3 a boolean. The reader loops over field headers until it reaches the end
 * position from readSize and dispatches each header on its field id. It then checks that it
 * stopped exactly on that position before building the response.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.internal.OnListEntriesResponse;

public final class OnListEntriesResponseCreator implements Parcelable.Creator {
	private static OnListEntriesResponse readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		DataHolder holder = null;
		boolean flag = false;
		// If field 1 is absent, the response is built with version 0, and likewise with a null
		// holder and false for fields 2 and 3.
		int versionCode = 0;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				holder = ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
				break;
			case 3:
				flag = ParcelReader.readBoolean(parcel, header);
				break;
			// Ids other than 1, 2 and 3 go to skipUnknownField, so they never reach a local and
			// never stop the loop.
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new OnListEntriesResponse(versionCode, holder, flag);
		}
	}

	public static void writeToParcel(OnListEntriesResponse response, Parcel parcel,
			int flags) {
		// start is handed back to finishObjectHeader after the last field, so any new field must
		// be written between these two calls.
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, response.a);
		ParcelWriter.writeParcelable(parcel, 2, response.b, flags, false);
		ParcelWriter.writeBoolean(parcel, 3, response.c);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OnListEntriesResponse[] createArray(int size) {
		return new OnListEntriesResponse[size];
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
