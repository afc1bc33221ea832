/*
 * Creates the map fragment delegate lazily, once both an Activity and a DelegateReadyListener are
 * present, then replays map callbacks that were queued before it existed. attachListener stores
 * the listener and attempts creation. createDelegate can be called again after activity is set,
 * and it does nothing once a delegate exists.
 */
package streetview;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import app.maps.binder.IMapFactoryDelegate;
import app.maps.binder.IMapFragmentDelegate;
import app.maps.binder.MapFactory;
import callbacks.DelegateReadyListener;
import lifecycle.ObjectHandle;
import lifecycle.PendingDelegateHelper;

public final class MapLazyDelegate extends PendingDelegateHelper<MapFragmentDelegate> {
    public DelegateReadyListener listener;
    /**
     * Callbacks waiting for a delegate; createDelegate hands them over in insertion order and then
     * empties the list.
     */
    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList();
    public final Fragment fragment;
    public Activity activity;

    public MapLazyDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // lifecycle.PendingDelegateHelper
    public final void attachListener(DelegateReadyListener delegateListener) {
        this.listener = delegateListener;
        createDelegate();
    }

    public final void createDelegate() {
        if (activity != null && listener != null && this.delegate == null) {
            try {
                MapsInitializer.initialize(activity);
                IMapFactoryDelegate factory = MapFactory.getFactory(activity, null);
                IMapFragmentDelegate newMapFragmentDelegate = factory.newMapFragmentDelegate(new ObjectHandle(activity));
                // A null factory result leaves the delegate unset and the queue intact, so a later
                // createDelegate call can try again.
                if (newMapFragmentDelegate == null) {
                    return;
                }
                listener.onDelegateReady(new MapFragmentDelegate(this.fragment, newMapFragmentDelegate));
                // Callbacks requested before the delegate existed are handed over now.
                for (OnMapReadyCallback onMapReadyCallback : this.pendingCallbacks) {
                    // this.delegate must already be set by the onDelegateReady call above for this
                    // loop to run.
                    this.delegate.getMapAsync(onMapReadyCallback);
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException unused) {
            }
        }
    }
}
