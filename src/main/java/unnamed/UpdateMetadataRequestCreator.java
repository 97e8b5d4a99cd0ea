/*
 * Round-trips an UpdateMetadataRequest through a Parcel as an int under id 1, a DriveId under id 2
 * and a MetadataBundle under id 3. The reader dispatches headers by id until the end position,
 * decoding each nested object with its own CREATOR. It then requires the position to equal that
 * end. The writer emits ids 1 to 3 in order inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.UpdateMetadataRequest;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class UpdateMetadataRequestCreator implements Parcelable.Creator {
	private static UpdateMetadataRequest readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		DriveId driveId = null;
		int versionCode = 0;
		// If the parcel carries only fields 1 and 2, bundle stays null and the request is built
		// with a null bundle.
		MetadataBundle bundle = null;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
				break;
			case 3:
				// Each nested object is read with its own creator, so the ids for the DriveId and
				// the bundle must not be swapped on the writing side.
				bundle = ParcelReader.readParcelable(parcel, header, MetadataBundle.CREATOR);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new UpdateMetadataRequest(versionCode, driveId, bundle);
		}
	}

	public static void writeToParcel(UpdateMetadataRequest request, Parcel parcel,
			int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, request.a);
		ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
		// Both nested writes receive the same flags from the caller.
		ParcelWriter.writeParcelable(parcel, 3, request.c, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static UpdateMetadataRequest[] createArray(int size) {
		return new UpdateMetadataRequest[size];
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
