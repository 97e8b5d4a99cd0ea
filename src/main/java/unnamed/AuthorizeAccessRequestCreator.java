/*
 * Converts an AuthorizeAccessRequest to and from a Parcel as numbered fields inside an object
 * header: 1 is an int, 2 a long, 3 a DriveId. writeToParcel writes the fields between the begin
 * and finish header calls. readFromParcel reads field headers up to the recorded end and routes
 * each one by its id, so the ids must match on both sides. The Creator overrides only delegate to
 * these helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.internal.AuthorizeAccessRequest;

public final class AuthorizeAccessRequestCreator implements Parcelable.Creator {
	private static AuthorizeAccessRequest readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		DriveId driveId = null;
		long longValue = 0L;
		// Fields missing from the parcel keep these defaults; a parcel holding only field 1 yields
		// a request with a long of 0 and a null DriveId.
		int versionCode = 0;

		// The switch matches fields by id, not by position, so they may arrive in any order; if an
		// id repeats, the later read overwrites the earlier one.
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				longValue = ParcelReader.readLong(parcel, header);
				break;
			case 3:
				driveId = ParcelReader.readParcelable(parcel, header, DriveId.CREATOR);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		// The loop exits once the position is at or past end, so this check fails only when a read
		// went beyond the bound.
		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new AuthorizeAccessRequest(versionCode, longValue, driveId);
		}
	}

	public static void writeToParcel(AuthorizeAccessRequest request,
			Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, request.a);
		ParcelWriter.writeLong(parcel, 2, request.b);
		ParcelWriter.writeParcelable(parcel, 3, request.c, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static AuthorizeAccessRequest[] createArray(int size) {
		return new AuthorizeAccessRequest[size];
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
