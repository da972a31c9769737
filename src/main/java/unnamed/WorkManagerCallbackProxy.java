/*
 * Sends a WorkManagerCallback's results to a callback in another process over its binder: code 1
 * carries the success bytes, code 2 the failure message.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class WorkManagerCallbackProxy implements WorkManagerCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onSuccess(byte[] result) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.work.multiprocess.IWorkManagerImplCallback");
            data.writeByteArray(result);
            send(1, data);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onFailure(String error) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.work.multiprocess.IWorkManagerImplCallback");
            data.writeString(error);
            send(2, data);
        } finally {
            data.recycle();
        }
    }

    // One-way: the receiving stub writes no reply for codes 1 and 2.
    private void send(int code, Parcel data) throws RemoteException {
        remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    }
}
