/*
 * Callback contract on a Binder connection: as an IInterface, each of its four methods may throw
 * RemoteException and delivers one result object, status object, event object or DataHolder.
 * onCallbackResult and onStatusResult take the same parameter type.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

public interface WearableCallbacks extends IInterface {
    void onCallbackResult(com.google.android.gms.wearable.internal.ai resultCallback) throws RemoteException;

    void onStatusResult(com.google.android.gms.wearable.internal.ai statusCallback) throws RemoteException;

    void onEventResult(com.google.android.gms.wearable.internal.af eventHolderCallback) throws RemoteException;

    void onDataHolder(DataHolder dataHolder) throws RemoteException;
}
