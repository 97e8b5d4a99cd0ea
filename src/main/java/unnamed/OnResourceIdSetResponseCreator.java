/*
 * Reads and writes an OnResourceIdSetResponse as an int under id 1 and a list of strings under id
 * 2. The reader collects the strings into an ArrayList through createStringArrayList and keeps
 * reading until the end position, which it then checks. The writer fills the same two ids from the
 * response's accessors, inside the header calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.OnResourceIdSetResponse;

import java.util.ArrayList;

public final class OnResourceIdSetResponseCreator implements Parcelable.Creator {
	private static OnResourceIdSetResponse readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		// resourceIds stays null, not an empty list, when field 2 is absent.
		ArrayList<String> resourceIds = null;
		int versionCode = 0;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				// A second id 2 field replaces the list rather than appending to it, because the
				// assignment discards the earlier list.
				resourceIds = ParcelReader.createStringArrayList(parcel, header);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new OnResourceIdSetResponse(versionCode, resourceIds);
		}
	}

	public static void writeToParcel(OnResourceIdSetResponse response,
			Parcel parcel) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, response.a());
		ParcelWriter.writeStringList(parcel, 2, response.b(), false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OnResourceIdSetResponse[] createArray(int size) {
		return new OnResourceIdSetResponse[size];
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
