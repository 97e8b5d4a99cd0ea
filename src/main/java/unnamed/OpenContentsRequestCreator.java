/*
 * Converts an OpenContentsRequest to and from a Parcel as numbered fields: 1 an int, 2 a DriveId,
 * 3 another int. writeToParcel emits them in id order between the header calls. readFromParcel
 * accepts them in any order up to the end position and throws if the position ends past it. The
 * constructor receives the values in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.OpenContentsRequest;

public final class OpenContentsRequestCreator implements Parcelable.Creator {
	private static OpenContentsRequest readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		DriveId driveId = null;
		// Both ints default to 0, so a parcel with only field 2 gives a request with version 0 and
		// an int of 0 under id 3.
		int intValue = 0;
		int versionCode = 0;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				// The DriveId is decoded with DriveId.CREATOR, so the bytes under id 2 must be
				// laid out as that creator reads them.
				driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
				break;
			case 3:
				intValue = ParcelReader.readInt(parcel, header);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new OpenContentsRequest(versionCode, driveId, intValue);
		}
	}

	public static void writeToParcel(OpenContentsRequest request, Parcel parcel,
			int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, request.a);
		ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
		// The two ints are told apart only by id, 1 versus 3; swapping the ids here would swap
		// them on reading.
		ParcelWriter.writeInt(parcel, 3, request.c);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OpenContentsRequest[] createArray(int size) {
		return new OpenContentsRequest[size];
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
