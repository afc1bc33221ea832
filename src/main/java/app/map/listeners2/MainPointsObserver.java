/*
 * Observer shared by two LiveData sources, and the constructor's type picks the branch. Type 0
 * treats target as MainActivity and the value as a list of points. Once the map is ready, it hands
 * the points with both view models to MapPointsCallback. Any other type treats target as
 * MainStateViewModel and the value as a route id, and forwards that id into activeRouteId. A type
 * that does not match the target and value fails with ClassCastException on the first change.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.obrevia.MainActivity;

import app.map.ui.MainStateViewModel;
import app.map.ui.MapPathViewModel;
import app.map.ui.MapPointsCallback;
import runtime.Checks;

import java.util.List;
import java.util.Objects;

public final class MainPointsObserver implements Observer {
    public final int type;
    public final Object target;

    public MainPointsObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                List list = (List) obj;
                Checks.checkNotNullParameter(mainActivity, "this$0");
                MapPathViewModel locationViewModel = mainActivity.getLocationViewModel();
                Checks.checkNotNullExpressionValue(list, "points");
                SupportMapFragment supportMapFragment = mainActivity.mapFragment;
                MainStateViewModel mainViewModel = mainActivity.getMainViewModel();
                Objects.requireNonNull(locationViewModel);
                Checks.checkNotNullParameter(mainViewModel, "viewModel");
                // Without a map fragment the points are dropped, and nothing keeps them for later.
                if (supportMapFragment != null) {
                    supportMapFragment.getMapAsync(new MapPointsCallback(locationViewModel, list, mainViewModel, mainActivity));
                    return;
                }
                return;
            default:
                MainStateViewModel mainStateViewModel = (MainStateViewModel) target;
                Long routeId = (Long) obj;
                Checks.checkNotNullParameter(mainStateViewModel, "this$0");
                // Posts only when Checks.areEqual reports the ids differ, so repeating the same id
                // does not wake activeRouteId observers again. postValue delivers later on the
                // main thread.
                if (!Checks.areEqual(mainStateViewModel.activeRouteId.getValue(), routeId)) {
                    mainStateViewModel.activeRouteId.postValue(routeId);
                    return;
                }
                return;
        }
    }
}
