/*
 * Converts a TrashResourceRequest to and from a Parcel as an int under id 1 and a DriveId under id
 * 2. The reader walks field headers until the end position, decodes the DriveId with
 * DriveId.CREATOR, and throws if its reads went past that position. The writer wraps the same two
 * ids in an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.TrashResourceRequest;

public final class TrashResourceRequestCreator implements Parcelable.Creator {
	private static TrashResourceRequest readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		int versionCode = 0;
		// driveId stays null when no field 2 arrives, and the request is built with null.
		DriveId driveId = null;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
				break;
			default:
				// Ids other than 1 and 2 are passed to skipUnknownField, so they never reach a
				// local.
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new TrashResourceRequest(versionCode, driveId);
		}
	}

	public static void writeToParcel(TrashResourceRequest request, Parcel parcel,
			int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, request.a);
		// flags reaches only this nested DriveId write.
		ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static TrashResourceRequest[] createArray(int size) {
		return new TrashResourceRequest[size];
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
