// Stand-in for the Google Maps SDK's SupportMapFragment (Play services maps is not served here): a
// fragment whose map comes from the maps module through the app's map fragment delegates
// (streetview.MapLazyDelegate, MapFragmentDelegate); its view is the map's view.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import streetview.OnMapReadyCallback;
import streetview.MapLazyDelegate;

public class SupportMapFragment extends Fragment {
    private final MapLazyDelegate helper = new MapLazyDelegate(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        helper.activity = requireActivity();
        helper.createDelegate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return helper.create().onCreateView(inflater, container, savedInstanceState);
    }

    /** The map is handed to the callback on the main thread once the map's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Unlike the SDK, this makes no check that the caller is on the main thread.
        if (helper.delegate != null) {
            helper.delegate.getMapAsync(callback);
        } else {
            helper.pendingCallbacks.add(callback);
        }
    }
}
