/*
 * Converts an OnMetadataResponse to and from a Parcel as an int under id 1 and a MetadataBundle
 * under id 2. The writer wraps both fields in an object header. The reader loops on field headers
 * until the end position, decodes the bundle with MetadataBundle.CREATOR, and builds the response
 * only when the final position equals that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.OnMetadataResponse;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class OnMetadataResponseCreator implements Parcelable.Creator {
	private static OnMetadataResponse readFromParcel(Parcel parcel) {
		int end = ParcelReader.readSize(parcel);
		int versionCode = 0;
		// bundle stays null when the parcel has no field 2, and the response receives null.
		MetadataBundle bundle = null;

		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				bundle = ParcelReader.readParcelable(parcel, header, MetadataBundle.CREATOR);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, header);
			}
		}

		// Because the loop runs while the position is below end, a mismatch here means the last
		// read finished beyond the bound.
		if (parcel.dataPosition() != end) {
			throw new ParcelReadException(
					"Overread allowed size end=" + end, parcel);
		} else {
			return new OnMetadataResponse(versionCode, bundle);
		}
	}

	public static void writeToParcel(OnMetadataResponse response, Parcel parcel,
			int flags) {
		int start = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, response.a);
		// flags is passed on to the nested bundle write, so it affects only that field.
		ParcelWriter.writeParcelable(parcel, 2, response.b, flags, false);
		ParcelWriter.finishObjectHeader(parcel, start);
	}

	private static OnMetadataResponse[] createArray(int size) {
		return new OnMetadataResponse[size];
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
