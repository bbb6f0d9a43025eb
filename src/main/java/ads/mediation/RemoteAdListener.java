/*
 * IInterface through which ad outcomes are reported as an error object, a failure message or a
 * success message, each able to throw RemoteException.
 */
package ads.mediation;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface RemoteAdListener extends IInterface {

    void onError(zze adEvent) throws RemoteException;

    void onFailure(String message) throws RemoteException;

    void onSuccess(String message) throws RemoteException;
}
