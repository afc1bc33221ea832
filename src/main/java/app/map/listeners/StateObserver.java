/*
 * Observer whose mode decides both the activity's type and what the value means. Mode 0 takes a
 * Boolean searching flag from a location activity and, when it is true, shows an indefinite
 * warning-coloured snackbar that offers manual location selection. That snackbar is stored so a
 * later location update can dismiss it. Any other mode takes the main activity's route list and
 * draws it once the map is ready.
 */
package app.map.listeners;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.MpFish.ObreVia.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.snackbar.Snackbar;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.solvivex.toolkitx.maps.activity.StandardActivityWithLocation;
import com.obrevia.MainActivity;

import common.Checks;
import app.map.ui.MainStateViewModel;
import app.map.ui.MapPathViewModel;
import app.map.ui.MapRoutesCallback;
import app.location2.MapMenuClickListener;
import util.CompatUtils;

import java.util.List;
import java.util.Objects;

/**
 * Observer which either shows the "searching my location" snackbar or draws the received routes on the map,
 * depending on the mode.
 */
public final class StateObserver implements Observer {
	/**
	 * Typed as Object because its real type depends on mode, although the constructor accepts only
	 * a StandardActivity.
	 */
	public final Object activity;
	public final int mode;

	public StateObserver(StandardActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onChanged(Object value) {
		switch (mode) {
			case 0:
				// StandardActivityWithLocation
				StandardActivityWithLocation activity2 = (StandardActivityWithLocation) activity;
				Boolean searching = (Boolean) value;
				Checks.checkParameterNotNull(activity2, "this$0");
				// A false or null flag does nothing, so a snackbar already shown is not dismissed
				// here.
				if (Checks.areEqual(searching, true)) {
					CoordinatorLayout coordinatorLayout = activity2.getMCoordinatorLayout();
					// LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed or its
					// action is tapped.
					Snackbar snackbar = Snackbar.make(coordinatorLayout, coordinatorLayout.getResources().getText(R.string.text_my_location_search), Snackbar.LENGTH_INDEFINITE);
					snackbar.setBackgroundTint(CompatUtils.getColor(coordinatorLayout.getContext(), R.color.bootstrap_warning));
					snackbar.setAction(R.string.text_location_select, new MapMenuClickListener(coordinatorLayout));
					snackbar.show();
					// The location observer dismisses the snackbar stored here when a position
					// arrives, and a newer snackbar replaces this reference.
					activity2.snackbar = snackbar;
					return;
				}
				return;
			default:
				// MainActivity
				MainActivity activity3 = (MainActivity) activity;
				List list = (List) value;
				Checks.checkParameterNotNull(activity3, "this$0");
				MapPathViewModel locationViewModel = activity3.getLocationViewModel();
				Checks.checkExpressionNotNull(list, "routes");
				SupportMapFragment supportMapFragment = activity3.mapFragment;
				MainStateViewModel mainViewModel = activity3.getMainViewModel();
				Objects.requireNonNull(locationViewModel);
				Checks.checkParameterNotNull(mainViewModel, "viewModel");
				// Without a map fragment the route list is dropped, and the routes appear only
				// after a later update finds the fragment.
				if (supportMapFragment != null) {
					supportMapFragment.getMapAsync(new MapRoutesCallback(locationViewModel, list, mainViewModel, activity3));
					return;
				}
				return;
		}
	}
}
