/*
 * Writes and reads a kt$b$a as a block of up to three int fields with ids 1 to 3, and serves as
 * its Parcelable.Creator. Only ids in the set from data.e() are written. The reader records each
 * id it reads in a new set, leaves unread ints at 0 and skips unknown ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.kt$b$a;

import java.util.HashSet;
import java.util.Set;

public final class NestedCountersCreator implements Parcelable.Creator {

	public static void writeNestedCounters(kt$b$a data, Parcel parcel) {
		int beginHeader = ParcelWriter.beginHeader(parcel);
		Set<Integer> containedFields = data.e();
		if(containedFields.contains(1)) {
			ParcelWriter.writeField(parcel, 1, data.f());
		}

		if(containedFields.contains(2)) {
			ParcelWriter.writeField(parcel, 2, data.g());
		}

		if(containedFields.contains(3)) {
			ParcelWriter.writeField(parcel, 3, data.h());
		}

		ParcelWriter.endHeader(parcel, beginHeader);
	}

	private static kt$b$a readNestedCounters(Parcel parcel) {
		int intField3 = 0;
		int readSize = ParcelReader.readSize(parcel);
		Set<Integer> hashSet = new HashSet<>();
		int intField1 = 0;
		int intField2 = 0;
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
					intField3 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(3);
					break;
				default:
					ParcelReader.skipField(parcel, readHeader);
					break;
			}
		}

		// The loop has stopped at or past readSize; any position other than exactly readSize means
		// a field ran over the block's end, and no object is built.
		if(parcel.dataPosition() != readSize) {
			throw new ParcelReadException("Overread allowed size end=" + readSize, parcel);
		} else {
			return new kt$b$a(hashSet, intField1, intField2, intField3);
		}
	}

	private static kt$b$a[] newNestedCountersArray(int size) {
		return new kt$b$a[size];
	}

	@Override
	public final Object[] newArray(int i) {
		return newNestedCountersArray(i);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readNestedCounters(parcel);
	}

}
