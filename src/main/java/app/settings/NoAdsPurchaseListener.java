/*
 * Starts the billing purchase flow for one product when its menu item is clicked, using the
 * activity's in-app view model; ProductsOrRoutesObserver attaches it to the ads menu item.
 */
package app.settings;

import android.view.MenuItem;

import com.solvivex.toolkitx.core.activity.StandardActivity;

import app.billing2.LocalProduct;

public final class NoAdsPurchaseListener implements MenuItem.OnMenuItemClickListener {
    public final StandardActivity activity;

    public final LocalProduct noAdsProduct;

    public NoAdsPurchaseListener(StandardActivity standardActivity, LocalProduct localProduct) {
        this.activity = standardActivity;
        this.noAdsProduct = localProduct;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        activity.getInAppViewModel().launchPurchaseFlow(activity, noAdsProduct);
        return true;
    }
}
