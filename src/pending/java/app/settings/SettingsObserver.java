package app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.MpFish.ObreVia.R;
import com.solvivex.toolkitx.core.activity.StandardActivity;

import app.location2.LocationData;
import app.location2.LocationViewModel;

import configuration.ConfiguratorRegistry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import logging.Logger;

import rating.RateListener;

import validation.LocationValidator;

public final class SettingsObserver implements Observer {
    public final int kind;

    public final Object target;

    public SettingsObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // kind 0 treats target as a StandardActivity and obj as the start flag; any other kind
        // treats them as a LocationViewModel and a Location.
        switch (this.kind) {
            case 0:
                StandardActivity activity = (StandardActivity) this.target;
                Boolean onStart = (Boolean) obj;
                Logger logger = Logger.instance;
                logger.debug(activity.screenName() + " settingsViewModel - onStartLiveData update");
                String activityName = activity.screenName();
                boolean rateDialogEnabled = activity.isRateDialogEnabled();
                boolean debuggable;
                try {
                    // 16384 is PackageManager.MATCH_DISABLED_COMPONENTS; a missing package is
                    // treated as not debuggable.
                    PackageInfo packageInfo = activity.getPackageManager()
                            .getPackageInfo(activity.getApplication().getPackageName(), 16384);
                    // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                    debuggable = packageInfo != null && (packageInfo.applicationInfo.flags & 2) != 0;
                } catch (PackageManager.NameNotFoundException e) {
                    debuggable = false;
                }
                // The rate dialog is only offered in non-debuggable builds.
                if (!debuggable && rateDialogEnabled) {
                    // Double-checked creation makes sure only one rating instance is built even if
                    // two threads race here.
                    if (k9.a_2.e == null) {
                        synchronized (k9.a_2.class) {
                            if (k9.a_2.e == null) {
                                k9.a_2.e = new k9.a_2(activity);
                            }
                        }
                    }
                    k9.a_2 appRate = k9.a_2.e;
                    // The day and launch thresholds are reread from resources on every start,
                    // overriding earlier values.
                    appRate.c = activity.getResources().getInteger(R.integer.app_rate_days_limit);
                    appRate.d = activity.getResources().getInteger(R.integer.app_rate_times_limit);
                    RateListener rateListener = new RateListener(activityName);
                    k9.e_2 options = appRate.b;
                    options.a = new WeakReference<>(rateListener);
                    // The install date is stored only when absent, so it marks the first start
                    // that reached this code.
                    if (appRate.a.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_install_date", 0L) == 0L) {
                        SharedPreferences.Editor editor = appRate.a.getSharedPreferences("android_rate_pref_file", 0)
                                .edit();
                        editor.putLong("android_rate_install_date", new Date().getTime());
                        editor.apply();
                    }
                    Context rateContext = appRate.a;
                    // Each start raises the launch count by one, e.g. a stored 4 becomes 5 and,
                    // with a times limit of 5, passes the check below.
                    int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0)
                            .getInt("android_rate_launch_times", 0) + 1;
                    SharedPreferences.Editor editor = rateContext.getSharedPreferences("android_rate_pref_file", 0)
                            .edit();
                    editor.putInt("android_rate_launch_times", launchTimes);
                    editor.apply();
                    k9.a_2 rate = k9.a_2.e;
                    // The dialog needs all four: the user has not opted out, enough launches,
                    // enough days since install, and at least one day since the last reminder.
                    if (rate.a.getSharedPreferences("android_rate_pref_file", 0)
                            .getBoolean("android_rate_is_agree_show_dialog", true)
                            && rate.a.getSharedPreferences("android_rate_pref_file", 0)
                            .getInt("android_rate_launch_times", 0) >= rate.d
                            && k9.a_2.a(rate.a.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_install_date", 0L), rate.c)
                            && k9.a_2.a(rate.a.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_remind_interval", 0L), 1)) {
                        // Showing a dialog on a finishing activity would leak its window, so it is
                        // skipped.
                        if (!activity.isFinishing()) {
                            k9.e_2 dialogOptions = rate.b;
                            int sdkInt = Build.VERSION.SDK_INT;
                            // API 21 and 22 get a dedicated dialog style; other versions use the
                            // default theme with 0.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                                    sdkInt == 21 || sdkInt == 22 ? R.style.CustomLollipopDialogStyle : 0);
                            builder.setMessage(activity.getString(R.string.rate_dialog_message));
                            builder.setTitle(activity.getString(R.string.rate_dialog_title));
                            builder.setCancelable(false);
                            // The listener is held weakly, so it may already be cleared, and the
                            // buttons then receive null.
                            Reference<k9.f_2> listenerReference = dialogOptions.a;
                            k9.f_2 buttonListener;
                            if (listenerReference != null) {
                                buttonListener = listenerReference.get();
                            } else {
                                buttonListener = null;
                            }
                            builder.setPositiveButton(activity.getString(R.string.rate_dialog_ok),
                                    new k9.b_2(dialogOptions, activity, buttonListener));
                            builder.setNeutralButton(activity.getString(R.string.rate_dialog_cancel),
                                    new k9.c_2(activity, buttonListener));
                            builder.setNegativeButton(activity.getString(R.string.rate_dialog_no),
                                    new k9.d_2(activity, buttonListener));
                            builder.create().show();
                        }
                    }
                }
                // Every registered configurer runs on each start, whether or not the rate dialog
                // was offered.
                ConfiguratorRegistry registry =
                        (ConfiguratorRegistry) ((o9.g_2) ConfiguratorRegistry.lazyInstance).getValue();
                Map<String, String> params = activity.getAnalyticsViewModel().analyticsParams.d();
                Iterator<ActivityConfigurer> it = registry.configurers.iterator();
                while (it.hasNext()) {
                    it.next().configure(activity, params);
                }
                return;
            default:
                LocationViewModel viewModel = (LocationViewModel) this.target;
                Location location = (Location) obj;
                if (location != null) {
                    // With a custom location chosen, device fixes are not published to observers
                    // but are still saved below.
                    if (!viewModel.prefs.getBoolean("custom_location", false)) {
                        viewModel.liveLocation.j(location);
                    }
                    // Manual locations and ones failing validation are never stored as the recent
                    // location.
                    if (!"MANUAL".equals(location.getProvider()) && LocationValidator.isValid(location)) {
                        SharedPreferences prefs = viewModel.prefs;
                        Logger.instance.info("save location as json ");
                        SharedPreferences.Editor edit = prefs.edit();
                        try {
                            edit.putString("recent_location", new n7.i_2().g(new LocationData(location.getExtras(), location.getBearing(), location.getSpeed(), location.getAltitude(), location.getLongitude(), location.getLatitude(), location.getProvider(), location.getTime())));
                        } catch (Exception e) {
                            Logger.instance.error("error during location serialization", e);
                        }
                        edit.apply();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
