/*
 * Lazily creates the street view panorama fragment delegate for a platform Fragment once both an
 * Activity and a DelegateReadyListener are set, then replays panorama callbacks queued before
 * then. attachListener stores the listener and tries creation. Later createDelegate calls do
 * nothing once a delegate exists.
 */
package streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import app.maps.binder.IStreetViewPanoramaFragmentDelegate;
import app.maps.binder.MapFactory;
import callbacks.DelegateReadyListener;
import lifecycle.ObjectHandle;
import lifecycle.PendingDelegateHelper;

public final class StreetViewLazyDelegate extends PendingDelegateHelper<StreetViewFragmentDelegate> {
    public DelegateReadyListener listener;
    /**
     * Callbacks waiting for the delegate; they are replayed in insertion order and then cleared.
     */
    public final List<OnStreetViewPanoramaReadyCallback> pendingCallbacks = new ArrayList();
    public final Fragment fragment;
    public Activity activity;

    public StreetViewLazyDelegate(Fragment fragment) {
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
                // A null result from the factory reaches the StreetViewFragmentDelegate
                // constructor, which rejects it with NullPointerException before the listener is
                // called.
                IStreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate = MapFactory.getFactory(activity, null).newStreetViewPanoramaFragmentDelegate(new ObjectHandle(activity));
                listener.onDelegateReady(new StreetViewFragmentDelegate(this.fragment, newStreetViewPanoramaFragmentDelegate));
                // Callbacks requested before the delegate existed are handed over now.
                for (OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback : this.pendingCallbacks) {
                    this.delegate.getStreetViewPanoramaAsync(onStreetViewPanoramaReadyCallback);
                }
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException unused) {
            }
        }
    }
}
