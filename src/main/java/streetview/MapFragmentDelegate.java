package streetview;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import app.maps.binder.IMapFragmentDelegate;
import lifecycle.ObjectHandle;

/**
 * Hands a map fragment's view creation and map requests to its map fragment delegate, turning a
 * RemoteException into an unchecked RuntimeRemoteException.
 */
public final class MapFragmentDelegate {
    public final IMapFragmentDelegate delegate;
    public final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, IMapFragmentDelegate delegate) {
        // The delegate is checked first; either null throws NullPointerException with the message
        // null reference.
        this.delegate = Objects.requireNonNull(delegate, "null reference");
        this.fragment = Objects.requireNonNull(fragment, "null reference");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflater and container cross the binder wrapped in ObjectHandle; the result is
            // unwrapped and cast, so a non-View throws ClassCastException.
            return (View) ObjectHandle.unwrap(delegate.onCreateView(new ObjectHandle<>(inflater), new ObjectHandle<>(container), savedInstanceState));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** The callback is wrapped in a stub so the delegate can call it back with the map. */
    public void getMapAsync(OnMapReadyCallback callback) {
        try {
            // A new bridge per call, so the same callback given twice is called back twice.
            delegate.getMapAsync(new MapReadyCallbackBridge(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
