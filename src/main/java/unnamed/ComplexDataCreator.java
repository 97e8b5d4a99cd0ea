/*
 * Serializes one kt object to a Parcel and back as a block of id-tagged fields, and serves as its
 * Parcelable.Creator. The writer opens a header, writes each field whose id is in the set from
 * data.e(), then closes the header. The reader walks the block up to its end position and fills
 * one local per field id. It also gathers the ids it met into a new set, which goes into the
 * constructor with the values. Nested values at ids 3, 7, 15 and 19 are read through the CREATOR
 * of kt$a, kt$b, kt$c and kt$d, and lists at 22, 23 and 28 through kt$f, kt$g and kt$h.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.kt$a;
import com.google.android.gms.internal.kt$b;
import com.google.android.gms.internal.kt$c;
import com.google.android.gms.internal.kt$d;
import com.google.android.gms.internal.kt$f;
import com.google.android.gms.internal.kt$g;
import com.google.android.gms.internal.kt$h;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the raw Parcelable.Creator, so newArray and createFromParcel return Object types;
 * each only forwards to a typed private helper below.
 */
public final class ComplexDataCreator implements Parcelable.Creator {

	// Writes only the fields whose ids are recorded as present.
	public static void writeComplexData(com.google.android.gms.internal.kt data, Parcel dest, int flags) {
		// The value returned here must go back to endHeader once every field has been written; all
		// fields of the block are written between these two calls.
		int beginHeader = ParcelWriter.beginHeader(dest);
		Set<Integer> containedFields = data.e();
		if(containedFields.contains(1)) {
			ParcelWriter.writeField(dest, 1, data.f());
		}

		if(containedFields.contains(2)) {
			// String, nested-object and list fields pass an extra true argument, while int and
			// boolean fields do not; a new field of an existing type should use the same overload
			// as its peers.
			ParcelWriter.writeField(dest, 2, data.g(), true);
		}

		if(containedFields.contains(3)) {
			// Nested objects also receive the flags given to this method, passed on unchanged.
			ParcelWriter.writeField(dest, 3, data.h(), flags, true);
		}

		if(containedFields.contains(4)) {
			ParcelWriter.writeField(dest, 4, data.i(), true);
		}

		if(containedFields.contains(5)) {
			ParcelWriter.writeField(dest, 5, data.j(), true);
		}

		if(containedFields.contains(6)) {
			ParcelWriter.writeField(dest, 6, data.k());
		}

		if(containedFields.contains(7)) {
			ParcelWriter.writeField(dest, 7, data.l(), flags, true);
		}

		if(containedFields.contains(8)) {
			ParcelWriter.writeField(dest, 8, data.m(), true);
		}

		if(containedFields.contains(9)) {
			ParcelWriter.writeField(dest, 9, data.n(), true);
		}

		if(containedFields.contains(12)) {
			ParcelWriter.writeField(dest, 12, data.o());
		}

		if(containedFields.contains(14)) {
			ParcelWriter.writeField(dest, 14, data.p(), true);
		}

		if(containedFields.contains(15)) {
			ParcelWriter.writeField(dest, 15, data.q(), flags, true);
		}

		if(containedFields.contains(16)) {
			ParcelWriter.writeField(dest, 16, data.r());
		}

		// Ids 19 and 18 are written out of numeric order, as are 21/20, 23/22, 25/24, 27/26 and
		// 29/28. The reader dispatches on each id inside its loop, so field order within the block
		// does not change the result.
		if(containedFields.contains(19)) {
			ParcelWriter.writeField(dest, 19, data.t(), flags, true);
		}

		if(containedFields.contains(18)) {
			ParcelWriter.writeField(dest, 18, data.s(), true);
		}

		if(containedFields.contains(21)) {
			ParcelWriter.writeField(dest, 21, data.v());
		}

		if(containedFields.contains(20)) {
			ParcelWriter.writeField(dest, 20, data.u(), true);
		}

		if(containedFields.contains(23)) {
			ParcelWriter.writeListField(dest, 23, data.x(), true);
		}

		if(containedFields.contains(22)) {
			ParcelWriter.writeListField(dest, 22, data.w(), true);
		}

		if(containedFields.contains(25)) {
			ParcelWriter.writeField(dest, 25, data.z());
		}

		if(containedFields.contains(24)) {
			ParcelWriter.writeField(dest, 24, data.y());
		}

		if(containedFields.contains(27)) {
			ParcelWriter.writeField(dest, 27, data.B(), true);
		}

		if(containedFields.contains(26)) {
			ParcelWriter.writeField(dest, 26, data.A(), true);
		}

		if(containedFields.contains(29)) {
			ParcelWriter.writeField(dest, 29, data.D());
		}

		if(containedFields.contains(28)) {
			ParcelWriter.writeListField(dest, 28, data.C(), true);
		}

		// Must run once, after the last field, with the position returned by beginHeader.
		ParcelWriter.endHeader(dest, beginHeader);
	}

	// Reads the fields present in the parcel and records which ids were seen.
	private static com.google.android.gms.internal.kt readComplexData(Parcel parcel) {
		// Each local starts at the value the object gets when its id never appears: null for
		// strings, nested objects and lists, 0 for ints, false for booleans.
		ArrayList listField22 = null;
		ArrayList listField23 = null;
		ArrayList listField28 = null;
		// Treated as the end position of this block: the loop reads fields while dataPosition is
		// below it, and the check after the loop compares against it.
		int readSize = ParcelReader.readSize(parcel);
		// Holds only the ids actually read; an id seen twice keeps one entry, while the later
		// value overwrites the local.
		Set<Integer> hashSet = new HashSet<>();
		int intField1 = 0;
		String stringField2 = null;
		kt$a parcelableField3 = null;
		String stringField4 = null;
		String stringField5 = null;
		int intField6 = 0;
		kt$b parcelableField7 = null;
		String stringField8 = null;
		String stringField9 = null;
		int intField12 = 0;
		String stringField14 = null;
		kt$c parcelableField15 = null;
		boolean booleanField16 = false;
		String stringField18 = null;
		kt$d parcelableField19 = null;
		String stringField20 = null;
		int intField21 = 0;
		int intField24 = 0;
		int intField25 = 0;
		String stringField26 = null;
		String stringField27 = null;
		boolean booleanField29 = false;
		while(parcel.dataPosition() < readSize) {
			// The header yields the field id that picks the case, and the same header goes to the
			// read call for that field.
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
				case 3:
					parcelableField3 = ParcelReader.readParcelable(parcel, readHeader, kt$a.CREATOR);
					hashSet.add(3);
					break;
				case 4:
					stringField4 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(4);
					break;
				case 5:
					stringField5 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(5);
					break;
				case 6:
					intField6 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(6);
					break;
				case 7:
					parcelableField7 = ParcelReader.readParcelable(parcel, readHeader, kt$b.CREATOR);
					hashSet.add(7);
					break;
				case 8:
					stringField8 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(8);
					break;
				case 9:
					stringField9 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(9);
					break;
				case 12:
					intField12 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(12);
					break;
				case 14:
					stringField14 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(14);
					break;
				case 15:
					parcelableField15 = ParcelReader.readParcelable(parcel, readHeader, kt$c.CREATOR);
					hashSet.add(15);
					break;
				case 16:
					booleanField16 = ParcelReader.readBoolean(parcel, readHeader);
					hashSet.add(16);
					break;
				case 18:
					stringField18 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(18);
					break;
				case 19:
					parcelableField19 = ParcelReader.readParcelable(parcel, readHeader, kt$d.CREATOR);
					hashSet.add(19);
					break;
				case 20:
					stringField20 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(20);
					break;
				case 21:
					intField21 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(21);
					break;
				case 22:
					listField22 = ParcelReader.readList(parcel, readHeader, kt$f.CREATOR);
					hashSet.add(22);
					break;
				case 23:
					listField23 = ParcelReader.readList(parcel, readHeader, kt$g.CREATOR);
					hashSet.add(23);
					break;
				case 24:
					intField24 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(24);
					break;
				case 25:
					intField25 = ParcelReader.readInt(parcel, readHeader);
					hashSet.add(25);
					break;
				case 26:
					stringField26 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(26);
					break;
				case 27:
					stringField27 = ParcelReader.readString(parcel, readHeader);
					hashSet.add(27);
					break;
				case 28:
					listField28 = ParcelReader.readList(parcel, readHeader, kt$h.CREATOR);
					hashSet.add(28);
					break;
				case 29:
					booleanField29 = ParcelReader.readBoolean(parcel, readHeader);
					hashSet.add(29);
					break;
				default:
					// Ids with no case here, such as 10, 11, 13 or 17, go to skipField; they are
					// neither stored nor added to the set.
					ParcelReader.skipField(parcel, readHeader);
					break;
			}
		}

		// The loop stops once the position reaches or passes readSize; a field that ran past the
		// end leaves the position unequal to it, and the object is rejected instead of built.
		if(parcel.dataPosition() != readSize) {
			throw new ParcelReadException("Overread allowed size end=" + readSize, parcel);
		} else {
			// Arguments follow field-id order, with the id set first, not the order in which the
			// locals were declared.
			return new com.google.android.gms.internal.kt(hashSet, intField1, stringField2, parcelableField3, stringField4, stringField5, intField6, parcelableField7, stringField8, stringField9, intField12, stringField14, parcelableField15, booleanField16, stringField18, parcelableField19, stringField20, intField21, listField22, listField23, intField24, intField25, stringField26, stringField27, listField28, booleanField29);
		}
	}

	private static com.google.android.gms.internal.kt[] newComplexDataArray(int size) {
		return new com.google.android.gms.internal.kt[size];
	}

	@Override
	public final Object[] newArray(int i) {
		// Returns a kt array of length i with every slot null.
		return newComplexDataArray(i);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Reading starts at the parcel's current position, which must be the start of this block.
		return readComplexData(parcel);
	}
}
