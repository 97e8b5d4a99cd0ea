/*
 * Writes and reads a kt$a as a block of up to three int fields with ids 1 to 3, and serves as its
 * Parcelable.Creator. The writer emits only ids in the set from data.e(). The reader puts each id
 * it reads into a new set, leaves unread ints at 0 and skips unknown ids. It throws
 * ParcelReadException if reading ends anywhere but the block's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.kt$a;

import java.util.HashSet;
import java.util.Set;

public final class CountersCreator implements Parcelable.Creator {

	public static void writeCounters(kt$a data, Parcel dest) {
		int beginHeader = ParcelWriter.beginHeader(dest);
		Set<Integer> containedFields = data.e();
		if(containedFields.contains(1)) {
			ParcelWriter.writeField(dest, 1, data.f());
		}

		if(containedFields.contains(2)) {
			ParcelWriter.writeField(dest, 2, data.g());
		}

		if(containedFields.contains(3)) {
			ParcelWriter.writeField(dest, 3, data.h());
		}

		ParcelWriter.endHeader(dest, beginHeader);
	}

	private static kt$a readCounters(Parcel parcel) {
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

		// The loop has stopped at or past readSize; equality means the last field ended exactly at
		// the block's end.
		if(parcel.dataPosition() != readSize) {
			throw new ParcelReadException("Overread allowed size end=" + readSize, parcel);
		} else {
			return new kt$a(hashSet, intField1, intField2, intField3);
		}
	}

	private static kt$a[] newCountersArray(int size) {
		return new kt$a[size];
	}

	@Override
	public final Object[] newArray(int i) {
		return newCountersArray(i);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readCounters(parcel);
	}

}
