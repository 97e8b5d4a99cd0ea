/*
 * Converts a QueryRequest to and from a Parcel as an int under id 1 and a Query under id 2,
 * decoded with Query.CREATOR. The reader loops over headers until the end position and throws if
 * it ends past it. The writer places both fields between the object header calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.QueryRequest;
import com.google.android.gms.drive.query.Query;

public final class QueryRequestCreator implements Parcelable.Creator {
	private static QueryRequest readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		int versionCode = 0;
		// query stays null if the parcel holds no field 2, and the request is built with null.
		Query query = null;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				query = ParcelReader.readParcelable(parcel, header, Query.CREATOR);
				break;
			default:
				// Other ids go to skipUnknownField instead of ending the loop.
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new QueryRequest(versionCode, query);
		}
	}

	public static void writeToParcel(QueryRequest request, Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, request.a);
		// The nested Query write gets the caller's flags; the int under id 1 does not use them.
		ParcelWriter.writeParcelable(parcel, 2, request.b, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static QueryRequest[] createArray(int size) {
		return new QueryRequest[size];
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
