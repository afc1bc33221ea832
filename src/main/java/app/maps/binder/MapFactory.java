package app.maps.binder;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import lifecycle.ObjectHandle;

/**
 * Finds the maps module and hands out its factory, created and initialized once. The module here
 * is the in-process renderer.
 */
public final class MapFactory {
    /**
     * Guarded by the class lock, because getFactory is static synchronized.
     */
    private static IMapFactoryDelegate factory;

    private MapFactory() {
    }

    /** The preferred renderer is ignored: there is one. */
    public static synchronized IMapFactoryDelegate getFactory(Context context, Object preferredRenderer)
            throws GooglePlayServicesNotAvailableException {
        if (factory == null) {
            IMapFactoryDelegate created = new CreatorImpl();
            try {
                // The factory lives as long as the process, so it is given the application context
                // and holds no activity.
                created.initialize(new ObjectHandle<>(context.getApplicationContext()), CreatorImpl.API_VERSION);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // Stored only after initialize returns, so a failed start is tried again on the next
            // call.
            factory = created;
        }
        return factory;
    }
}
