/*
 * On click, passes the fragment's activity, the version menu item id and the activity's local
 * class name to the shared AppLauncher. The launcher's result becomes the click's return value.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.MpFish.ObreVia.R;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;

import common.Checks;

import app.launch.AppLauncher;

public final class AppVersionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Checks.checkNotNullParameter(fragment, "this$0");
        AppLauncher launcher = AppLauncher.instance;
        FragmentActivity requireActivity = fragment.requireActivity();
        Checks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Activity activity = fragment.getActivity();
        // requireActivity throws if the fragment is detached. getActivity is still null-checked,
        // and a null class name is passed in that case.
        return launcher.handleItemClick(requireActivity, R.id.app_menu_version, activity == null ? null : activity.getLocalClassName());
    }

    public AppVersionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
