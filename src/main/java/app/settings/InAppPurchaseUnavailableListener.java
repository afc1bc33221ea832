package app.settings;

import android.view.MenuItem;
import android.widget.Toast;

import com.solvivex.toolkitx.core.activity.StandardActivity;

public final class InAppPurchaseUnavailableListener implements MenuItem.OnMenuItemClickListener {
    public final StandardActivity activity;

    public InAppPurchaseUnavailableListener(StandardActivity standardActivity) {
        this.activity = standardActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        StandardActivity activity = this.activity;
        // Duration 1 is Toast.LENGTH_LONG; the menu click is always consumed.
        Toast.makeText(activity, "No InApp Purchases", 1).show();
        return true;
    }
}
