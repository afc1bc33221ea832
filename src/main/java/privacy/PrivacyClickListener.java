/*
 * Handles a click on the privacy settings entry. It passes the host activity, the privacy menu id
 * and the activity's local class name to AppLauncher.handleItemClick and returns that result as
 * the click's handled flag.
 */
package privacy;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.MpFish.ObreVia.R;
import com.solvivex.toolkitx.core.fragment.SettingsFragment;

import app.launch.AppLauncher;

/**
 * Hands the privacy menu item to the app launcher.
 */
public final class PrivacyClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public PrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = fragment.requireActivity();
        Activity activity = fragment.getActivity();
        // The boolean returned tells the preference framework whether the click was handled.
        return AppLauncher.instance.handleItemClick(requireActivity, R.id.app_menu_privacy, activity == null ? null : activity.getLocalClassName());
    }
}
