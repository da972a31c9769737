/*
 * The Binder interface through which a WorkManager call in another process reports its result:
 * the result's bytes on success, a message on failure.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface WorkManagerCallback extends IInterface {
    void onSuccess(byte[] result) throws RemoteException;

    void onFailure(String error) throws RemoteException;
}
