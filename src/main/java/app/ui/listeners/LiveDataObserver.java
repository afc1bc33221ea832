/*
 * Observer shared by three owners, selected by kind: a settings fragment for 0, a route details
 * activity for 1 and the main state view model for any other value. On each change, owner and
 * value are cast to the types that kind implies.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import com.google.android.gms.maps.SupportMapFragment;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;
import com.obrevia.action.details.RouteDetailsActivity;

import common.Checks;

import java.util.List;

import app.map.listeners2.MapIndexCallback;
import app.map.ui.MainStateViewModel;

public final class LiveDataObserver implements Observer {
    public final Object owner;
    public final int kind;

    public LiveDataObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) owner;
                List purchases = (List) o;
                Checks.checkNotNullParameter(fragment, "this$0");
                Preference preference = fragment.findPreference("ads_inapp");
                if (preference != null) {
                    // The purchase list is not read; a change only rechecks whether the ads_inapp
                    // preference should be visible.
                    preference.setVisible(fragment.getViewModel().hasUnpurchasedProducts());
                }
                return;
            }
            case 1: {
                RouteDetailsActivity activity = (RouteDetailsActivity) owner;
                Float value = (Float) o;
                Checks.checkNotNullParameter(activity, "this$0");
                SupportMapFragment mapFragment = activity.mapFragment;
                Checks.checkNotNull(mapFragment);
                // The Float is passed unchanged to a map callback, which runs once the map is
                // ready.
                mapFragment.getMapAsync(new MapIndexCallback(value, 1));
                return;
            }
            default: {
                MainStateViewModel viewModel = (MainStateViewModel) owner;
                Long value = (Long) o;
                Checks.checkNotNullParameter(viewModel, "this$0");
                // The Long is ignored; any change just refreshes the favorite points.
                viewModel.updateFavoritesPoints();
                return;
            }
        }
    }
}
