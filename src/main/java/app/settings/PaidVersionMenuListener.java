/*
 * On a menu click, records a lead event and opens the paid app's package through AppLauncher. The
 * event bundle is always written to the log, but reaches Firebase Analytics only when
 * FirebaseFlags.analyticsEnabled is set.
 */
package app.settings;

import android.os.Bundle;
import android.view.MenuItem;

import com.MpFish.ObreVia.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvivex.toolkitx.core.activity.StandardActivity;

import app.launch.AppLauncher;

import core.AppContext;

import config.FirebaseFlags;

import logging.Logger;

public final class PaidVersionMenuListener implements MenuItem.OnMenuItemClickListener {
    public final StandardActivity activity;

    public PaidVersionMenuListener(StandardActivity standardActivity) {
        this.activity = standardActivity;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Bundle bundle = new Bundle();
        bundle.putString("value", "paid version");
        bundle.putString("origin", "from Settings Activity");
        Logger.instance.info("process generate_lead with " + bundle);
        if (FirebaseFlags.analyticsEnabled) {
            // A copy of the bundle is sent, so the logged bundle and the analytics one are
            // separate objects.
            FirebaseAnalytics.getInstance(AppContext.context).logEvent("generate_lead", new Bundle(bundle));
        }
        AppLauncher.instance.launchApplication(activity, activity.getString(R.string.app_package_paid), null);
        return true;
    }
}
