package settings

import androidx.lifecycle.Observer
import app.ads.AdManager
import app.billing2.LocalPurchase
import app.settings.ProductsOrRoutesObserver
import com.solvivex.toolkitx.core.activity.StandardActivity
import logging.Logger

/**
 * Follows the purchases of a screen: anything bought turns the ads off, and the no-ads offer and
 * the menus are shown again for the new state.
 */
class PurchasesObserver(val activity: StandardActivity, val kind: Int) : Observer<List<LocalPurchase>> {
    override fun onChanged(purchases: List<LocalPurchase>?) {
        Logger.instance.debug("${activity.screenName} billingViewModel - purchases update - $purchases")
        // A null or empty list sets purchased to false.
        AdManager.getInstance(activity.application, activity.analyticsViewModel.settings.value).purchased = !purchases.isNullOrEmpty()
        // Reruns the products observer only when products already have a value, after the purchase
        // flag is set so it sees the new state.
        activity.inAppViewModel.products.value?.let { ProductsOrRoutesObserver(activity, kind).onChanged(it) }
        activity.refreshMenus()
    }
}
