/*
 * Serves two roles depending on which callback runs. As a preference click listener, owner is a
 * settings fragment and payload the no-ads product. As a camera change listener, owner is a map
 * activity and payload the map host. Each callback casts both fields, so the pair must match the
 * role it was registered for.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.solvivex.toolkitx.core.fragment.SettingsFragment;
import com.solvivex.toolkitx.maps.activity.MapActivity;

import app.billing.BillingViewModel;
import app.billing2.LocalProduct;
import streetview.MapHost;

import common.Checks;

public final class NoAdsClickListener implements Preference.OnPreferenceClickListener, MapHost.CameraChangeListener {

    public final Object owner;
    public final Object payload;

    public NoAdsClickListener(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) owner;
        LocalProduct productEntity = (LocalProduct) payload;
        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(productEntity, "$noAdsProduct");
        BillingViewModel viewModel = fragment.getViewModel();
        FragmentActivity requireActivity = fragment.requireActivity();
        Checks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        viewModel.launchPurchaseFlow(requireActivity, productEntity);
        // Returns true to mark the click as handled once the purchase flow has started.
        return true;
    }

    @Override
    public void onCameraChanged() {
        MapActivity mapActivity = (MapActivity) owner;
        MapHost googleMap = (MapHost) payload;
        Checks.checkNotNullParameter(mapActivity, "this$0");
        Checks.checkNotNullParameter(googleMap, "$googleMap");
        // Each camera change saves the camera state of this map host.
        mapActivity.saveCameraState(googleMap);
    }
}
