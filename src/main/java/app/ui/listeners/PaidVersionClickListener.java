/*
 * On click, logs a generate_lead analytics event tagged as coming from settings. It then asks
 * AppLauncher to open the app whose package name is in the app_package_paid string resource.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.MpFish.ObreVia.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;

import common.Checks;

import app.launch.AppLauncher;

public final class PaidVersionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Checks.checkNotNullParameter(fragment, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("value", "paid version");
        bundle.putString("origin", "from Settings Activity");
        // Logging is skipped without a context, but requireActivity below still throws if the
        // fragment is detached.
        if (fragment.getContext() != null) {
            FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("generate_lead", bundle);
        }
        AppLauncher launcher = AppLauncher.instance;
        FragmentActivity requireActivity = fragment.requireActivity();
        Checks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        String string = fragment.getString(R.string.app_package_paid);
        Checks.checkNotNullExpressionValue(string, "getString(R.string.app_package_paid)");
        launcher.launchApplication(requireActivity, string, null);
        // Returns false, so the click counts as not handled even after the launch.
        return false;
    }

    public PaidVersionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
