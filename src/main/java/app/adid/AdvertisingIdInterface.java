/*
 * Declares three remote calls on an advertising-ID binder service; each may throw RemoteException.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;

    boolean setAdTrackingOptOut(boolean adTrackingOptOut) throws RemoteException;

}
