package app.ui;

import android.widget.Toast;

import androidx.preference.Preference;

import com.solvivex.toolkitx.core.fragment.SettingsFragment;

/**
 * Click on the no-ads preference while the store has not offered the product: says so.
 */
public final class InAppAdsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public InAppAdsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // requireContext throws when the fragment is not attached.
        Toast.makeText(fragment.requireContext(), "No InApp Purchases", Toast.LENGTH_LONG).show();
        // Returning true marks the click as handled, so the preference's own click action does not
        // run.
        return true;
    }
}
