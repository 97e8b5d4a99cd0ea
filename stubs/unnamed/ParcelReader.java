/**
 * Stand-in for Play Services' safe-parcel reader, which the *Creator copies call; ParcelWriter
 * writes the same layout. An object is an object header followed by its fields. Every header is
 * an int whose low 16 bits are the field id and whose high 16 bits are the size in bytes of what
 * follows; a size of 0xffff means that the size follows as a second int. The object header has the
 * id 0x4f45.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class ParcelReader {
    static final int OBJECT_HEADER = 0x4f45;

    private ParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xffff;
    }

    private static int fieldSize(Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
    }

    public static void skipField(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Reads an object header and returns the position where the object ends.
     */
    public static int readObjectEnd(Parcel parcel) {
        int header = readHeader(parcel);
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER) {
            throw new ParcelReadException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelReadException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    // The copies name the header steps in several ways.
    public static int readObjectHeader(Parcel parcel) {
        return readObjectEnd(parcel);
    }

    /**
     * Reads and checks a whole object header and returns where the object ends, like
     * validateObjectHeader, unlike the Play Services reader's readSize(Parcel, int), which takes a
     * field header already read and returns only that field's size.
     */
    public static int readSize(Parcel parcel) {
        return readObjectEnd(parcel);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return readObjectEnd(parcel);
    }

    public static int readFieldHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    private static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParcelReadException("Expected size " + expected + " got " + size + " (0x"
                    + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, fieldSize(parcel, header), 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, fieldSize(parcel, header), 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, fieldSize(parcel, header), 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, fieldSize(parcel, header), 4);
        return parcel.readFloat();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, fieldSize(parcel, header), 8);
        return parcel.readDouble();
    }

    /**
     * The object forms read a field of size 0 as null.
     */
    public static Integer readIntegerObject(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readInt();
    }

    public static Long readLongObject(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 8);
        return parcel.readLong();
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Reads a field of variable size: null when it is empty, and the position always ends up past
     * the field, whatever read consumed.
     */
    private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> read) {
        int size = fieldSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = read.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readBundle);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createByteArray);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readStrongBinder);
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArray);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArrayList);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArrayList(creator));
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> p.createTypedArray(creator));
    }

    // Other names the copies use for the same reads.
    public static String createString(Parcel parcel, int header) {
        return readString(parcel, header);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, header, creator);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readBundle(parcel, header);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return readByteArray(parcel, header);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return readStringArray(parcel, header);
    }

    public static ArrayList<String> createStringArrayList(Parcel parcel, int header) {
        return readStringList(parcel, header);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedArrayList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> readList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedList(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedArray(parcel, header, creator);
    }
}
