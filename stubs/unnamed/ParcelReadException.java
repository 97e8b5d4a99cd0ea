/**
 * Stand-in for Play Services' safe-parcel read error, thrown by the *Creator copies and by
 * ParcelReader when a parcel does not hold what they expect.
 */
package unnamed;

import android.os.Parcel;

public class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
