/*
 * Reads and writes an OpenFileIntentSenderRequest as four numbered fields: an int, a String, a
 * String array and a DriveId under ids 1 to 4. The reader dispatches each header by id until the
 * end position, then checks that it stopped exactly there. The writer emits the same ids in order
 * inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.OpenFileIntentSenderRequest;

public final class OpenFileIntentSenderRequestCreator implements Parcelable.Creator {
	private static OpenFileIntentSenderRequest readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		DriveId driveId = null;
		String[] strings = null;
		String string = null;
		// Absent fields leave null for the string, the array and the DriveId, and 0 for the
		// version.
		int versionCode = 0;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				string = ParcelReader.readString(parcel, header);
				break;
			case 3:
				// A repeated id 3 replaces the whole array instead of merging it, because the
				// assignment discards the earlier array.
				strings = ParcelReader.createStringArray(parcel, header);
				break;
			case 4:
				driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			// The constructor takes the values in id order, which matches the order of the cases
			// above.
			return new OpenFileIntentSenderRequest(versionCode, string, strings, driveId);
		}
	}

	public static void writeToParcel(OpenFileIntentSenderRequest request,
			Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, request.a);
		// Neither string write takes flags; flags is passed only to the DriveId write under id 4.
		ParcelWriter.writeString(parcel, 2, request.b, false);
		ParcelWriter.writeStringArray(parcel, 3, request.c);
		ParcelWriter.writeParcelable(parcel, 4, request.d, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OpenFileIntentSenderRequest[] createArray(int size) {
		return new OpenFileIntentSenderRequest[size];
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
