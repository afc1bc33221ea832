/*
 * One observer class serving three owners, chosen by kind. Kind 0 is a settings fragment watching
 * a product list, kind 1 a route details activity watching a Route, and any other value the main
 * state view model watching a Float. The owner is cast to the type its kind implies, so a
 * mismatched pair fails with ClassCastException when the first value arrives.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.Preference;

import com.MpFish.ObreVia.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;
import com.obrevia.action.details.RouteDetailsActivity;

import common.Checks;

import java.util.List;

import app.billing2.LocalProduct;
import app.map.listeners2.MapCameraCallback;
import app.map.ui.MainStateViewModel;
import app.route2.Route;

public final class ContentLiveDataObserver implements Observer {
    public final Object owner;
    public final int kind;

    public ContentLiveDataObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) owner;
                List products = (List) o;
                Checks.checkNotNullParameter(fragment, "this$0");
                // The product list itself is not read. The ads_inapp preference shows only while
                // the view model reports unpurchased products, and its click starts the purchase
                // of the no-ads product when one exists.
                Preference preference = fragment.findPreference("ads_inapp");
                if (preference != null) {
                    preference.setVisible(fragment.getViewModel().hasUnpurchasedProducts());
                    LocalProduct productEntity = fragment.getViewModel().findNoAdsProduct();
                    if (productEntity != null) {
                        NoAdsClickListener noAdsClickListener = new NoAdsClickListener(fragment, productEntity);
                        preference.setOnPreferenceClickListener(noAdsClickListener);
                    }
                }
                return;
            }
            case 1: {
                RouteDetailsActivity activity = (RouteDetailsActivity) owner;
                Route route = (Route) o;
                Checks.checkNotNullParameter(activity, "this$0");
                // A null Route leaves the screen as it is. Otherwise the title, name, text, icon
                // and type hint are copied into the view model.
                if (route != null) {
                    activity.setTitle(route.getTitle(activity));
                    activity.getViewModel().name.setValue(route.name);
                    activity.getViewModel().text.setValue(route.text);
                    activity.getViewModel().icon.setValue(route.icon);
                    activity.getViewModel().typeHint.setValue(route.getTypeHint(activity));
                    Number iconResourceId = route.getIconResourceId(activity);
                    // When a resource id exists it goes to iconRes. getIconRes() is used only if
                    // the second lookup returns null.
                    if (iconResourceId != null) {
                        int intValue = iconResourceId.intValue();
                        MutableLiveData<Integer> iconResData = activity.getViewModel().iconRes;
                        Integer iconRes = route.getIconResourceId(activity);
                        iconResData.setValue(iconRes == null ? Integer.valueOf(route.getIconRes()) : iconRes);
                    }
                    // A favorite route shows the filled star; any other route shows the outlined
                    // one.
                    activity.getBinding().buttonFavorite.setImageDrawable(app.util.ContextHelper.Drawables.getDrawable(
                            activity,
                            route.favorite ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_border_black_24dp
                    ));
                    SupportMapFragment supportMapFragment = activity.mapFragment;
                    Checks.checkNotNull(supportMapFragment);
                    // Camera placement waits for the map through getMapAsync. checkNotNull fails
                    // here if mapFragment has not been set yet.
                    supportMapFragment.getMapAsync(
                            new MapCameraCallback(activity, route, 1)
                    );
                }
                return;

            }
            default: {
                MainStateViewModel viewModel = (MainStateViewModel) owner;
                Float floatValue = (Float) o;
                Checks.checkNotNullParameter(viewModel, "this$0");
                // The Float is ignored; any change only makes the view model rebuild the favorite
                // points' names.
                viewModel.updateFavoritesPointsNames();
                return;
            }
        }
    }
}
