/*
 * Receives IWearableListener binder transactions and turns each one into a call on the
 * WearableCallbacks methods that a subclass implements. For codes 1 to 4, onTransact checks the
 * interface descriptor and reads a presence int. When that int is nonzero, it decodes one object
 * from the parcel; when it is zero, the callback receives null. asInterface returns the local
 * WearableCallbacks when the binder lives in this process and a WearableListenerProxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.internal.af;
import com.google.android.gms.wearable.internal.ai;

/**
 * Binder stub that dispatches incoming IWearableListener transactions to the
 * WearableCallbacks methods.
 */
public abstract class WearableListenerStub extends Binder implements unnamed.WearableCallbacks {

	/**
	 * Construct a WearableListenerStub object.
	 */
	public WearableListenerStub() {
		// Registering this object under the descriptor is what lets queryLocalInterface in
		// asInterface return it directly to callers in the same process.
		attachInterface(this, "com.google.android.gms.wearable.internal.IWearableListener");
	}

	/**
	 * Cast a Binder object into an WearableListener interface, generating a
	 * proxy if needed.
	 */
	public static WearableCallbacks asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
		// A null result or a local interface of another type falls through to wrapping the binder
		// in a proxy.
		if (iInterface != null && iInterface instanceof WearableCallbacks) {
			return (WearableCallbacks) iInterface;
		} else {
			return new WearableListenerProxy(binder);
		}
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		boolean result = true;
		DataHolder dataHolder = null;
		af eventResult = null;
		ai callbackResult = null;

		switch (code) {
			case IBinder.INTERFACE_TRANSACTION:
				reply.writeString("com.google.android.gms.wearable.internal.IWearableListener");
				break;
				
			// enforceInterface throws SecurityException if the descriptor written by the caller
			// does not match. None of codes 1 to 4 writes anything to reply.
			case 1: // onDataHolder
				data.enforceInterface("com.google.android.gms.wearable.internal.IWearableListener");

				if (data.readInt() != 0)
					dataHolder = DataHolder.CREATOR.readFromParcel(data);

				onDataHolder(dataHolder);
				break;
				
			case 2: // onEventResult
				data.enforceInterface("com.google.android.gms.wearable.internal.IWearableListener");

				if (data.readInt() != 0)
					eventResult = af.CREATOR.createFromParcel(data);

				onEventResult(eventResult);
				break;
				
			case 3: // onCallbackResult
				data.enforceInterface("com.google.android.gms.wearable.internal.IWearableListener");
				
				if (data.readInt() != 0)
					callbackResult = ai.CREATOR.createFromParcel(data);

				onCallbackResult(callbackResult);
				break;
				
			// Code 4 decodes the same ai type as code 3 but dispatches to onStatusResult.
			// callbackResult starts as null on every call, so a zero presence int passes null.
			case 4: // onStatusResult
				data.enforceInterface("com.google.android.gms.wearable.internal.IWearableListener");
				
				if (data.readInt() != 0)
					callbackResult = ai.CREATOR.createFromParcel(data);

				onStatusResult(callbackResult);
				break;
				
			default:
				// Unknown codes go to Binder.onTransact, whose return value becomes this method's
				// result.
				result = super.onTransact(code, data, reply, flags);
				break;
		}

		return result;
	}
}
