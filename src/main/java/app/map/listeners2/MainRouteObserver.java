/*
 * Observer that takes a changed list of points and, if the activity has a map fragment, waits for
 * the map. It then passes the points, the location view model, the main view model and the
 * activity to StopsMapCallback. Without a map fragment the update is ignored.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.obrevia.MainActivity;

import app.map.ui.MainStateViewModel;
import app.map.ui.MapPathViewModel;
import app.map.ui.StopsMapCallback;
import runtime.Checks;

import java.util.List;
import java.util.Objects;

public final class MainRouteObserver implements Observer {
    public final MainActivity activity;

    public MainRouteObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        List list = (List) obj;
        Checks.checkNotNullParameter(mainActivity, "this$0");
        MapPathViewModel locationViewModel = mainActivity.getLocationViewModel();
        Checks.checkNotNullExpressionValue(list, "points");
        SupportMapFragment supportMapFragment = mainActivity.mapFragment;
        MainStateViewModel mainViewModel = mainActivity.getMainViewModel();
        // A null location view model throws NullPointerException here, before any map work starts.
        Objects.requireNonNull(locationViewModel);
        Checks.checkNotNullParameter(mainViewModel, "viewModel");
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(new StopsMapCallback(locationViewModel, list, mainViewModel, mainActivity));
        }
    }
}
