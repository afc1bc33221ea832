/*
 * On a preference click, opens a system settings screen by trying the intents in
 * SettingsActivity.settingsIntents in order and starting the first one the package manager can
 * resolve.
 */
package app.settings;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.preference.Preference;

import com.solvivex.toolkitx.core.activity.SettingsActivity;

import java.util.Iterator;

import logging.Logger;

public final class SettingsIntentClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity activity;

    public SettingsIntentClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // Opens the first settings intent that some installed activity can handle.
        Intent matchingIntent = null;
        Iterator<Intent> it = SettingsActivity.settingsIntents.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Intent next = it.next();
            // MATCH_DEFAULT_ONLY limits the match to activities that accept the default category,
            // as startActivity requires for implicit intents.
            if (activity.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                matchingIntent = next;
                break;
            }
        }
        // If no intent resolves, nothing starts, yet the click is still reported as handled;
        // getComponent can log null for an implicit intent.
        if (matchingIntent != null) {
            Logger.instance.info("start settings for " + matchingIntent.getComponent());
            activity.startActivity(matchingIntent);
        }
        return true;
    }
}
