/*
 * Gives BaseProxy's obtainData, callForReply and call the names obtainParcel, transact and
 * transactOneWay, and each one forwards to its counterpart.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.internal.BaseProxy;

/** {@link BaseProxy} under the names some proxies use. */
public class BinderProxy extends BaseProxy {

    protected BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected final Parcel obtainParcel() {
        return obtainData();
    }

    /**
     * Returns the reply parcel from callForReply; transactOneWay returns nothing.
     */
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        return callForReply(code, data);
    }

    protected final void transactOneWay(int code, Parcel data) throws RemoteException {
        call(code, data);
    }
}
