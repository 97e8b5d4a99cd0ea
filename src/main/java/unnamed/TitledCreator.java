/*
 * Writes and reads a kt$c as a block with an int at id 1 and a string at id 2, and serves as its
 * Parcelable.Creator. Only ids in the set from data.e() are written. The reader records each id it
 * reads, keeps 0 or null for absent ids, skips unknown ids and rejects a block whose reading does
 * not end at its end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.kt$c;

import java.util.HashSet;
import java.util.Set;

public final class TitledCreator implements Parcelable.Creator {

	public static void writeTitled(kt$c data, Parcel dest) {
		int beginHeader = ParcelWriter.beginHeader(dest);
		Set<Integer> containedFields = data.e();
		if(containedFields.contains(1)) {
			ParcelWriter.writeField(dest, 1, data.f());
		}

		if(containedFields.contains(2)) {
			// The string field passes an extra true argument; the int field at id 1 does not.
			ParcelWriter.writeField(dest, 2, data.g(), true);
		}

		ParcelWriter.endHeader(dest, beginHeader);
	}

	private static kt$c readTitled(Parcel parcel) {
		int readSize = ParcelReader.readSize(parcel);
		Set<Integer> hashSet = new HashSet<>();
		int intField1 = 0;
		String stringField2 = null;
		while(parcel.dataPosition() < readSize) {
			int readHeader = ParcelReader.readHeader(parcel);
			switch(ParcelReader.getFieldId(readHeader)) {
				case 1:
					intField1 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(1);
					break;
				case 2:
					stringField2 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(2);
					break;
				default:
					ParcelReader.skipField(parcel, readHeader);
					break;
			}
		}

		if(parcel.dataPosition() != readSize) {
			throw new ParcelReadException("Overread allowed size end=" + readSize, parcel);
		} else {
			return new kt$c(hashSet, intField1, stringField2);
		}
	}

	private static kt$c[] newTitledArray(int size) {
		return new kt$c[size];
	}

	@Override
	public final Object[] newArray(int i) {
		return newTitledArray(i);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readTitled(parcel);
	}

}
