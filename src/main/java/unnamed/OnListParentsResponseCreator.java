/*
 * Reads and writes an OnListParentsResponse as a Parcel of two numbered fields, an int under id 1
 * and a DataHolder under id 2. writeToParcel brackets them with the object header calls.
 * readFromParcel consumes headers until the end position and rejects a parcel whose reads went
 * past that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.internal.OnListParentsResponse;

public final class OnListParentsResponseCreator implements Parcelable.Creator {
	private static OnListParentsResponse readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		DataHolder holder = null;
		// Without a field 2 header, holder stays null and the response is constructed with it as
		// is.
		int versionCode = 0;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			// Field order in the parcel does not matter here, because each header is matched by
			// its id.
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				holder = ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new OnListParentsResponse(versionCode, holder);
		}
	}

	public static void writeToParcel(OnListParentsResponse response, Parcel parcel,
			int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, response.a);
		// Id 2 here must match the case that reads the DataHolder, or the reader would send the
		// holder to skipUnknownField.
		ParcelWriter.writeParcelable(parcel, 2, response.b, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OnListParentsResponse[] createArray(int size) {
		return new OnListParentsResponse[size];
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
