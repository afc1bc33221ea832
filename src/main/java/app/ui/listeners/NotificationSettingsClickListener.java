/*
 * When clicked on API 26 or later, opens the system notification settings for this app. On older
 * versions, or without an attached activity, it does nothing but still reports the click as
 * handled.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.preference.Preference;

import com.solvivex.toolkitx.core.fragment.SettingsFragment;

import common.Checks;

public final class NotificationSettingsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Checks.checkNotNullParameter(fragment, "this$0");
        if (Build.VERSION.SDK_INT >= 26) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent().setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                Context context = fragment.getContext();
                // The package extra is null when the fragment has no context, so the settings
                // screen then gets no app package.
                activity.startActivity(intent.putExtra("android.provider.extra.APP_PACKAGE", context == null ? null : context.getPackageName()));
            }
        }
        return true;
    }

    public NotificationSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
