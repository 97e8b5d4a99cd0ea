/*
 * Reads and writes a SetResourceParentsRequest as an int under id 1, a DriveId under id 2 and a
 * list of DriveIds under id 3. The reader builds the list with createTypedArrayList and
 * DriveId.CREATOR, dispatching headers by id until the end position. The writer mirrors those ids
 * inside an object header, writing the list with writeTypedList.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.SetResourceParentsRequest;

import java.util.ArrayList;

public final class SetResourceParentsRequestCreator implements
		Parcelable.Creator {
	private static SetResourceParentsRequest readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		DriveId driveId = null;
		// This ArrayList is raw; its elements come from DriveId.CREATOR, and it stays null if
		// field 3 is absent.
		ArrayList parentIds = null;
		int versionCode = 0;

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
				// A repeated id 3 replaces the list rather than adding to it, because the
				// assignment discards the earlier list.
				parentIds = ParcelReader.createTypedArrayList(parcel, header, DriveId.CREATOR);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new SetResourceParentsRequest(versionCode, driveId, parentIds);
		}
	}

	public static void writeToParcel(SetResourceParentsRequest request,
			Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, request.a);
		ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
		// The list write takes no flags, unlike the single DriveId under id 2.
		ParcelWriter.writeTypedList(parcel, 3, request.c, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static SetResourceParentsRequest[] createArray(int size) {
		return new SetResourceParentsRequest[size];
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
