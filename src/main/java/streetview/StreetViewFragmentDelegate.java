/*
 * Forwards DelegateLifecycle calls from a platform Fragment to a remote street view panorama
 * fragment delegate, and also requests the panorama through a callback bridge. Every method turns
 * a RemoteException into the unchecked RuntimeRemoteException. Calls that carry a Bundle copy it
 * into a fresh Bundle, pass that across, and then copy the result back, so the caller's Bundle
 * receives whatever the remote side wrote. Local objects such as the Activity, the inflater and
 * the container travel wrapped in ObjectHandle.
 */
package streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import app.maps.binder.BundleUtil;
import app.maps.binder.IStreetViewPanoramaFragmentDelegate;
import lifecycle.DelegateLifecycle;
import app.dynamic.WrappedObject;
import lifecycle.ObjectHandle;

public final class StreetViewFragmentDelegate implements DelegateLifecycle {
    public final IStreetViewPanoramaFragmentDelegate delegate;
    public final Fragment fragment;

    public StreetViewFragmentDelegate(Fragment fragment, IStreetViewPanoramaFragmentDelegate delegate) {
        // Both references are required; a null delegate or fragment throws NullPointerException at
        // construction.
        this.delegate = Objects.requireNonNull(delegate, "null reference");
        this.fragment = Objects.requireNonNull(fragment, "null reference");
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onInflate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            Bundle arguments = fragment.getArguments();
            // Options stored in the fragment's arguments under StreetViewPanoramaOptions are added
            // to the copy, so the remote side sees them alongside the inflate attributes; without
            // that key only the copied attributes are passed.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                BundleUtil.putParcelable(bundle2, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            delegate.onInflate(bundle2);
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            WrappedObject wrappedView = delegate.onCreateView(new ObjectHandle(layoutInflater), new ObjectHandle(viewGroup), bundle2);
            BundleUtil.copy(bundle2, bundle);
            // The remote side returns a wrapped object; unwrapping and casting it yields the View
            // the fragment displays.
            return (View) ObjectHandle.unwrap(wrappedView);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onCreate(Activity activity, Bundle bundle, Bundle bundle2) {
        try {
            Bundle bundle3 = new Bundle();
            BundleUtil.copy(bundle2, bundle3);
            // The Activity is passed wrapped, the middle argument is always null, and only the
            // saved-state Bundle makes the round trip.
            delegate.onCreate(new ObjectHandle(activity), null, bundle3);
            BundleUtil.copy(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onStart() {
        // This and the other argument-free lifecycle methods below forward the call unchanged;
        // nothing here enforces their order.
        try {
            delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onRestart() {
        try {
            delegate.onRestart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onResume() {
        try {
            delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onPause() {
        try {
            delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onStop() {
        try {
            delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            // Saved state written by the remote side reaches the caller's Bundle only through the
            // copy on the next line.
            delegate.onSaveInstanceState(bundle2);
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onLowMemory() {
        try {
            delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // lifecycle.DelegateLifecycle
    public final void onDestroy() {
        try {
            delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        try {
            // The callback is wrapped in a new StreetViewPanoramaReadyCallbackBridge before it is
            // handed to the remote delegate.
            delegate.getStreetViewPanoramaAsync(new StreetViewPanoramaReadyCallbackBridge(onStreetViewPanoramaReadyCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
