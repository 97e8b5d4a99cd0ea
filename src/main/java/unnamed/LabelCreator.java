/*
 * Writes and reads a kt$b$b as a block of four fields, and serves as its Parcelable.Creator: ints
 * at ids 1, 2 and 4 and a string at id 3. The writer includes only ids in the set from data.e().
 * The reader fills locals by id until the block's end and records each id it sees in a new set.
 * Ids it never sees keep 0 or null, and unknown ids are skipped. A block whose reading does not
 * stop exactly at its end throws ParcelReadException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.kt$b$b;

import java.util.HashSet;
import java.util.Set;

public final class LabelCreator implements Parcelable.Creator {

	public static void writeLabel(kt$b$b data, Parcel dest) {
		int beginHeader = ParcelWriter.beginHeader(dest);
		Set<Integer> containedFields = data.e();
		if(containedFields.contains(1)) {
			ParcelWriter.writeField(dest, 1, data.f());
		}

		if(containedFields.contains(2)) {
			ParcelWriter.writeField(dest, 2, data.g());
		}

		if(containedFields.contains(3)) {
			// The string field passes an extra true argument, as string fields do in the other
			// creators here.
			ParcelWriter.writeField(dest, 3, data.h(), true);
		}

		if(containedFields.contains(4)) {
			ParcelWriter.writeField(dest, 4, data.i());
		}

		ParcelWriter.endHeader(dest, beginHeader);
	}

	private static kt$b$b readLabel(Parcel parcel) {
		int intField4 = 0;
		int readSize = ParcelReader.readSize(parcel);
		Set<Integer> hashSet = new HashSet<>();
		String stringField3 = null;
		int intField2 = 0;
		int intField1 = 0;
		while(parcel.dataPosition() < readSize) {
			int readHeader = ParcelReader.readHeader(parcel);
			switch(ParcelReader.getFieldId(readHeader)) {
				case 1:
					intField1 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(1);
					break;
				case 2:
					intField2 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(2);
					break;
				case 3:
					stringField3 = ParcelReader.readString(parcel, readHeader);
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
			return new kt$b$b(hashSet, intField1, intField2, stringField3, intField4);
		}
	}

	private static kt$b$b[] newLabelArray(int size) {
		return new kt$b$b[size];
	}

	@Override
	public final Object[] newArray(int i) {
		return newLabelArray(i);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readLabel(parcel);
	}

}
