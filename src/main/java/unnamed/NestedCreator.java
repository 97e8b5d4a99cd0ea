/*
 * Writes and reads a kt$b as a block of id-tagged fields, and serves as its Parcelable.Creator:
 * ints at ids 1 and 4, nested objects at ids 2 and 3. Nested objects are written with the flags
 * given to writeNested and read back through kt$b$a.CREATOR and kt$b$b.CREATOR. Only ids in the
 * set from data.e() are written. The reader records the ids it sees and keeps 0 or null for the
 * rest. It skips unknown ids and throws ParcelReadException if reading does not stop at the
 * block's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.kt$b;
import com.google.android.gms.internal.kt$b$a;
import com.google.android.gms.internal.kt$b$b;

import java.util.HashSet;
import java.util.Set;

public final class NestedCreator implements Parcelable.Creator {

	public static void writeNested(kt$b data, Parcel dest, int flags) {
		int beginHeader = ParcelWriter.beginHeader(dest);
		Set<Integer> containedFields = data.e();
		if(containedFields.contains(1)) {
			ParcelWriter.writeField(dest, 1, data.f());
		}

		if(containedFields.contains(2)) {
			ParcelWriter.writeField(dest, 2, data.g(), flags, true);
		}

		if(containedFields.contains(3)) {
			ParcelWriter.writeField(dest, 3, data.h(), flags, true);
		}

		if(containedFields.contains(4)) {
			ParcelWriter.writeField(dest, 4, data.i());
		}

		ParcelWriter.endHeader(dest, beginHeader);
	}

	private static kt$b readNested(Parcel parcel) {
		// Nested locals stay null when their ids are absent, and that null goes into the
		// constructor.
		kt$b$b parcelableField3 = null;
		int intField4 = 0;
		int readSize = ParcelReader.readSize(parcel);
		Set<Integer> hashSet = new HashSet<>();
		int intField1 = 0;
		kt$b$a parcelableField2 = null;
		while(parcel.dataPosition() < readSize) {
			int readHeader = ParcelReader.readHeader(parcel);
			switch(ParcelReader.getFieldId(readHeader)) {
				case 1:
					intField1 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(1);
					break;
				case 2:
					// The nested read must leave the position at or before readSize, or the check
					// after the loop throws.
					parcelableField2 = ParcelReader.readParcelable(parcel, readHeader, kt$b$a.CREATOR);
					hashSet.add(2);
					break;
				case 3:
					parcelableField3 = ParcelReader.readParcelable(parcel, readHeader, kt$b$b.CREATOR);
					hashSet.add(3);
					break;
				case 4:
					intField4 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(4);
					break;
				default:
					ParcelReader.skipField(parcel, readHeader);
					break;
			}
		}

		if(parcel.dataPosition() != readSize) {
			throw new ParcelReadException("Overread allowed size end=" + readSize, parcel);
		} else {
			return new kt$b(hashSet, intField1, parcelableField2, parcelableField3, intField4);
		}
	}

	private static kt$b[] newNestedArray(int size) {
		return new kt$b[size];
	}

	@Override
	public final Object[] newArray(int i) {
		return newNestedArray(i);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readNested(parcel);
	}
}
