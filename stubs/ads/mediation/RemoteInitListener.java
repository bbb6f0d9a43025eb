// Stand-in for an ad SDK mediation internal: the remote listener told how an adapter's initialization ended.
package ads.mediation;

import android.os.RemoteException;

/**
 * Told whether an adapter initialized; every callback can throw RemoteException.
 */
public interface RemoteInitListener {

    void onSucceeded() throws RemoteException;

    void onFailed(String message) throws RemoteException;
}
