/*
 * LiveData observer with two jobs chosen by kind. Kind 0 hands a new list to ZoomPolylineCallback,
 * together with the path view model, once the main map is ready. Any other kind recomputes the
 * distance between the target and the current location.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.obrevia.MainActivity;
import app.map.ui.MainStateViewModel;
import app.map.ui.MapPathViewModel;
import app.map.ui.ZoomPolylineCallback;

import java.util.List;
import java.util.Objects;

public final class RouteListObserver implements Observer {
    public final int kind;
    public final Object value;

    public RouteListObserver(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.value;
                    List list = (List) value;
                    MapPathViewModel pathViewModel = activity.getPathViewModel();
                    SupportMapFragment mapFragment = activity.mapFragment;
                    // Fails fast with NullPointerException if the path view model is absent,
                    // before any map work.
                    Objects.requireNonNull(pathViewModel);
                    // A null list, or a map fragment not yet set, means nothing is sent to the
                    // map.
                    if (list != null && mapFragment != null) {
                        mapFragment.getMapAsync(new ZoomPolylineCallback(list, pathViewModel));
                    }
                    return;
                }
            default:
                {
                    MainStateViewModel stateViewModel = (MainStateViewModel) this.value;
                    // The emitted value is ignored; postValue delivers on the main thread later,
                    // so this works from any thread.
                    stateViewModel.distance.postValue(stateViewModel.calculateDistance(stateViewModel.target.getValue(), stateViewModel.location.getValue()));
                    return;
                }
        }
    }
}
