/*
 * Reacts to one of two LiveData streams, chosen by kind: 0 means a product list from billing,
 * which updates the navigation drawer's ads item; any other value means a route list, which
 * refills the list screen's adapter. The target is cast to the activity type each branch expects,
 * so the kind passed to the constructor must match both the activity and the LiveData being
 * observed.
 */
package app.settings;

import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import com.MpFish.ObreVia.R;
import com.google.android.material.navigation.NavigationView;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.action.routes.FavoriteRouteListActivity;
import com.obrevia.ui.AbstractObjectListActivity;

import adapter.ItemAdapter;

import app.billing2.LocalProduct;

import app.route2.Route;

import items.RouteItem;

import java.util.List;

import logging.Logger;

public final class ProductsOrRoutesObserver implements Observer {
    public final int kind;

    public final Object target;

    public ProductsOrRoutesObserver(StandardActivity standardActivity, int kind) {
        this.kind = kind;
        this.target = standardActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                StandardActivity activity = (StandardActivity) this.target;
                List<LocalProduct> products = (List) obj;
                Logger.instance.debug(activity.screenName() + " billingViewModel - products update - " + products);
                NavigationView navigationView = activity.getNavigationView();
                // If the navigation view, its menu or the ads item is missing, the update is
                // logged and nothing else changes.
                if (navigationView != null) {
                    Menu menu = navigationView.getMenu();
                    if (menu != null) {
                        MenuItem adsItem = menu.findItem(R.id.app_menu_ads_inapp);
                        if (adsItem != null) {
                            // The item shows while the store offers a product not bought yet.
                            adsItem.setVisible(activity.getInAppViewModel().hasUnpurchasedProducts());
                            LocalProduct noAdsProduct = activity.getInAppViewModel().findNoAdsProduct();
                            // Without a no-ads product the item's click listener is left as it
                            // was; with one, a click starts the purchase of that product.
                            if (noAdsProduct != null) {
                                adsItem.setOnMenuItemClickListener(new NoAdsPurchaseListener(activity, noAdsProduct));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                AbstractObjectListActivity listActivity = (FavoriteRouteListActivity) this.target;
                List<Route> routeList = (List) obj;
                // Clearing first makes the adapter show exactly the latest list rather than
                // appending to earlier entries; an empty list leaves it empty.
                listActivity.getItemAdapter().clear();
                for (Route route : routeList) {
                    Logger.instance.debug("loading " + route);
                    ItemAdapter itemAdapter = listActivity.getItemAdapter();
                    // Each route becomes one RouteItem holding its id, title, summary and favorite
                    // flag, added through a one-element array.
                    RouteItem[] routeItems = new RouteItem[1];
                    Long id = route.id;
                    long longValue = id;
                    // Title and summary are resolved with the list activity as context.
                    String title = route.getTitle(listActivity);
                    String summary = route.getSummary(listActivity);
                    Integer iconResourceId = route.getIconResourceId(listActivity);
                    if (iconResourceId == null) {
                        route.getIconRes();
                    }
                    boolean favorite = route.favorite;
                    RouteItem routeItem = new RouteItem();
                    routeItem.id = longValue;
                    routeItem.name = title;
                    routeItem.text = summary;
                    routeItem.favorite = favorite;
                    routeItems[0] = routeItem;
                    itemAdapter.add(routeItems);
                }
                return;
        }
    }
}
