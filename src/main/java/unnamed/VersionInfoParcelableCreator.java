/*
 * Serializes a p as three ints under ids 1, 2 and 3. They are read back into version, apkVersion
 * and installationInfo and passed to p's constructor in that order. Because fields are matched by
 * id, a parcel carrying only ids 1 and 3 still builds a p, with apkVersion 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.p;

public final class VersionInfoParcelableCreator implements Parcelable.Creator {
	/**
	 * Reads in a VersionInfoParcelable from the incoming parcel.
	 */
	private static p readFromParcel(Parcel parcel) {
		int version = 0;
		int apkVersion = 0;
		int installationInfo = 0;

		int header = ParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < header) {
			int data = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(data)) {
				case 1:
					version = ParcelReader.readInt(parcel, data);
					break;

				case 2:
					apkVersion = ParcelReader.readInt(parcel, data);
					break;

				case 3:
					installationInfo = ParcelReader.readInt(parcel, data);
					break;

				default:
					ParcelReader.skipUnknownField(parcel, data);
					break;
			}
		}
		// A mismatch here means some field's size carried the position past the object's end. The
		// parcel is then rejected with ParcelReadException instead of producing a p.
		if (parcel.dataPosition() != header) {
			throw new ParcelReadException("Overread allowed size end=" + header, parcel);
		}
		return new p(version, apkVersion, installationInfo);
	}

	/**
	 * Writes VersionInfoParcelable contents to a parcel.
	 * 
	 * @param versionInfo	the VersionInfoParcelable
	 * @param parcel		the parcel
	 */
	public static void writeToParcel(p versionInfo, Parcel parcel) {
		int data = ParcelWriter.beginObjectHeader(parcel);

		ParcelWriter.writeInt(parcel, 1, versionInfo.a);
		ParcelWriter.writeInt(parcel, 2, versionInfo.b);
		ParcelWriter.writeInt(parcel, 3, versionInfo.c);
		// This call takes the token from beginObjectHeader and must come after the last field
		// write, so that every field lies between the two calls.
		ParcelWriter.finishObjectHeader(parcel, data);
	}

	private static p[] createArray(int arraySize) {
		return new p[arraySize];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int arraySize) {
		return createArray(arraySize);
	}
}
