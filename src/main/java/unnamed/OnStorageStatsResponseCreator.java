/*
 * Converts an OnStorageStatsResponse to and from a Parcel as an int under id 1 and a StorageStats
 * under id 2. The reader loops over headers until the end position, decodes the stats with
 * StorageStats.CREATOR, and throws a ParcelReadException if it ends past that position. The writer
 * uses the same ids inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.StorageStats;
import com.google.android.gms.drive.internal.OnStorageStatsResponse;

public final class OnStorageStatsResponseCreator implements Parcelable.Creator {
	private static OnStorageStatsResponse readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		int versionCode = 0;
		// If field 2 never appears, stats is null in the built response.
		StorageStats stats = null;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				stats = ParcelReader.readParcelable(parcel, header, StorageStats.CREATOR);
				break;
			default:
				// Any id other than 1 or 2 goes to skipUnknownField, so the reader tolerates
				// fields it does not list.
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new OnStorageStatsResponse(versionCode, stats);
		}
	}

	public static void writeToParcel(OnStorageStatsResponse response,
			Parcel parcel, int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, response.a);
		// flags reaches only this nested write; the int under id 1 does not use it.
		ParcelWriter.writeParcelable(parcel, 2, response.b, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OnStorageStatsResponse[] createArray(int size) {
		return new OnStorageStatsResponse[size];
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
