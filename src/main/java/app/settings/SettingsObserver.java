/*
 * Handles two LiveData streams, chosen by kind. Kind 0 runs when the settings view model's start
 * data changes: it may show the rate-this-app dialog, then passes the analytics settings map to
 * every ActivityConfigurer from the Registry. Any other kind receives location fixes for a
 * LocationViewModel, publishing them unless a custom location is set and saving valid, non-manual
 * fixes as JSON in its preferences. The rate logic shares one RateManager singleton and its
 * preferences file, so its counters carry over between activities and launches.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.lifecycle.Observer;

import com.MpFish.ObreVia.R;
import com.solvivex.toolkitx.core.activity.StandardActivity;

import app.location2.LocationData;
import app.location2.LocationViewModel;

import app.registry.Registry;
import app.rate.DeclineClickListener;
import app.rate.RateDialogListener;
import app.rate.RateListenerHolder;
import app.rate.RateManager;
import app.rate.RateNowClickListener;
import app.rate.RemindLaterClickListener;
import com.google.gson.Gson;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import logging.Logger;

import rating.RateAppListener;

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
        switch (this.kind) {
            case 0:
                StandardActivity activity = (StandardActivity) this.target;
                Boolean onStart = (Boolean) obj;
                Logger.instance.debug(activity.screenName() + " settingsViewModel - onStartLiveData update");
                String activityName = activity.screenName();
                boolean rateDialogEnabled = activity.isRateDialogEnabled();
                boolean debuggable;
                // The debuggable flag comes from the installed package's ApplicationInfo flags, so
                // in a debuggable build the launch counter is not touched either.
                try {
                    // A missing package is treated as not debuggable.
                    PackageInfo packageInfo = activity.getPackageManager()
                            .getPackageInfo(activity.getApplication().getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    debuggable = packageInfo != null && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                } catch (PackageManager.NameNotFoundException e) {
                    debuggable = false;
                }
                // The rate dialog is only offered in non-debuggable builds.
                if (!debuggable && rateDialogEnabled) {
                    // Double-checked creation under the class lock makes one RateManager for the
                    // process, built with the first activity that reaches here.
                    if (RateManager.instance == null) {
                        synchronized (RateManager.class) {
                            if (RateManager.instance == null) {
                                RateManager.instance = new RateManager(activity);
                            }
                        }
                    }
                    RateManager appRate = RateManager.instance;
                    // Both limits are reread from integer resources on each pass, overwriting the
                    // shared instance's values.
                    appRate.remindLimit = activity.getResources().getInteger(R.integer.app_rate_days_limit);
                    appRate.showLimit = activity.getResources().getInteger(R.integer.app_rate_times_limit);
                    RateAppListener rateListener = new RateAppListener(activityName);
                    RateListenerHolder options = appRate.listenerHolder;
                    // The listener is held weakly, so the holder does not keep it alive and a
                    // later get can return null.
                    options.listener = new WeakReference<>(rateListener);
                    // The install date is stored only while the saved value is 0, which getLong
                    // also returns when the key is absent, so the first pass records it and later
                    // passes keep it.
                    if (appRate.context.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_install_date", 0L) == 0L) {
                        SharedPreferences.Editor editor = appRate.context.getSharedPreferences("android_rate_pref_file", 0)
                                .edit();
                        editor.putLong("android_rate_install_date", new Date().getTime());
                        editor.apply();
                    }
                    Context rateContext = appRate.context;
                    // Every pass adds one to the stored launch count: a stored 2 becomes 3, which
                    // meets a showLimit of 3.
                    int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0)
                            .getInt("android_rate_launch_times", 0) + 1;
                    SharedPreferences.Editor editor = rateContext.getSharedPreferences("android_rate_pref_file", 0)
                            .edit();
                    editor.putInt("android_rate_launch_times", launchTimes);
                    editor.apply();
                    RateManager rate = RateManager.instance;
                    // All four tests must hold: the user hasn't opted out (the flag defaults to
                    // true), the count has reached showLimit, and RateManager.isIntervalElapsed
                    // accepts both the install date against remindLimit and the stored remind
                    // value against 1.
                    if (rate.context.getSharedPreferences("android_rate_pref_file", 0)
                            .getBoolean("android_rate_is_agree_show_dialog", true)
                            && rate.context.getSharedPreferences("android_rate_pref_file", 0)
                            .getInt("android_rate_launch_times", 0) >= rate.showLimit
                            && RateManager.isIntervalElapsed(rate.context.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_install_date", 0L), rate.remindLimit)
                            && RateManager.isIntervalElapsed(rate.context.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_remind_interval", 0L), 1)) {
                        // Skipped for a finishing activity, whose window may already be going
                        // away.
                        if (!activity.isFinishing()) {
                            RateListenerHolder dialogOptions = rate.listenerHolder;
                            int sdkInt = Build.VERSION.SDK_INT;
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                                    sdkInt == 21 || sdkInt == 22 ? R.style.CustomLollipopDialogStyle : 0);
                            builder.setMessage(activity.getString(R.string.rate_dialog_message));
                            builder.setTitle(activity.getString(R.string.rate_dialog_title));
                            // Not cancelable, so Back or an outside tap cannot dismiss it; one of
                            // the three buttons must close it.
                            builder.setCancelable(false);
                            Reference<RateDialogListener> listenerReference = dialogOptions.listener;
                            RateDialogListener buttonListener;
                            if (listenerReference != null) {
                                buttonListener = listenerReference.get();
                            } else {
                                buttonListener = null;
                            }
                            // The positive, neutral and negative buttons get separate click
                            // listeners, each sharing the possibly null rate listener.
                            builder.setPositiveButton(activity.getString(R.string.rate_dialog_ok),
                                    new RateNowClickListener(dialogOptions, activity, buttonListener));
                            builder.setNeutralButton(activity.getString(R.string.rate_dialog_cancel),
                                    new RemindLaterClickListener(activity, buttonListener));
                            builder.setNegativeButton(activity.getString(R.string.rate_dialog_no),
                                    new DeclineClickListener(activity, buttonListener));
                            builder.create().show();
                        }
                    }
                }
                // This loop runs whether or not the dialog path ran, including in debuggable
                // builds.
                Registry registry =
                        Registry.Companion.getLazyInstance().getValue();
                Map<String, String> params = activity.getAnalyticsViewModel().getSettings().getValue();
                Iterator<ActivityConfigurer> it = registry.getItems().iterator();
                while (it.hasNext()) {
                    it.next().configure(activity, params);
                }
                return;
            default:
                LocationViewModel viewModel = (LocationViewModel) this.target;
                Location location = (Location) obj;
                if (location != null) {
                    // With custom_location set, the fix is not published, yet it may still be
                    // saved below.
                    if (!viewModel.prefs.getBoolean("custom_location", false)) {
                        viewModel.liveLocation.setValue(location);
                    }
                    // Fixes from the MANUAL provider, and any that LocationValidator rejects, are
                    // never stored.
                    if (!"MANUAL".equals(location.getProvider()) && LocationValidator.isValid(location)) {
                        SharedPreferences prefs = viewModel.prefs;
                        Logger.instance.info("save location as json ");
                        SharedPreferences.Editor edit = prefs.edit();
                        try {
                            // The fix's extras, bearing, speed, altitude, longitude, latitude,
                            // provider and time are copied into a LocationData, which Gson turns
                            // into the JSON string.
                            edit.putString("recent_location", new Gson().toJson(new LocationData(location.getExtras(), location.getBearing(), location.getSpeed(), location.getAltitude(), location.getLongitude(), location.getLatitude(), location.getProvider(), location.getTime())));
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
