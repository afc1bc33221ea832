/*
 * Abstract service-side binder for the advertising-ID interface, with a transaction offset of
 * zero.
 */
package app.adid;

import android.os.Binder;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdInterface {

    public static final int TRANSACTION_OFFSET = 0;

}
