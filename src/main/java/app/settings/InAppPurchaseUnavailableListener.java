/*
 * Handles a menu-item click for when in-app purchases can't be offered, showing a long toast with
 * a fixed message over the held activity.
 */
package app.settings;

import android.view.MenuItem;
import android.widget.Toast;

import com.solvivex.toolkitx.core.activity.StandardActivity;

public final class InAppPurchaseUnavailableListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Serves only as the toast's context.
     */
    public final StandardActivity activity;

    public InAppPurchaseUnavailableListener(StandardActivity standardActivity) {
        this.activity = standardActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The menu click is always consumed.
        Toast.makeText(activity, "No InApp Purchases", Toast.LENGTH_LONG).show();
        return true;
    }
}
