package app.settings;

import android.app.Activity;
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
        Activity activity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("value", "paid version");
        bundle.putString("origin", "from Settings Activity");
        Logger.instance.info("process generate_lead with " + bundle);
        // The lead event is only sent when the analytics flag is on; the log line above is written
        // either way.
        if (FirebaseFlags.analyticsEnabled) {
            FirebaseAnalytics.getInstance(AppContext.context).logEvent("generate_lead", new Bundle(bundle));
        }
        AppLauncher appLauncher = AppLauncher.instance;
        String string = activity.getString(R.string.app_package_paid);
        // The trailing 4 is the default-argument mask, so the omitted third parameter takes its
        // default and the null passed is ignored.
        appLauncher.launchApplication(activity, string, null);
        return true;
    }
}
