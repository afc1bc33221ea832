/*
 * Dialog button handler for rating now. It opens the app's store listing, turns off the
 * show-dialog flag and then reports the button to an optional listener.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class RateNowClickListener implements DialogInterface.OnClickListener {
    public final RateListenerHolder holder;
    public final Context context;
    public final RateDialogListener listener;

    public RateNowClickListener(RateListenerHolder holder, Context context, RateDialogListener listener) {
        this.holder = holder;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null holder throws NullPointerException here, before any activity starts or preference
        // changes.
        Objects.requireNonNull(holder);
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, packageName == null ? null : Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
        boolean storeInstalled = false;
        Iterator<ApplicationInfo> iterator = installedApplications.iterator();
        // Open the listing in the Play Store app when it is installed.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ApplicationInfo next = iterator.next();
            // The scan stops at the first match; if none matches, storeInstalled stays false.
            if (next.packageName.equals("com.android.vending")) {
                storeInstalled = true;
                break;
            }
        }
        // Pinning the package sends the intent to the store app; without it, any handler for the
        // web URL may open the listing.
        if (storeInstalled) {
            intent.setPackage("com.android.vending");
        }
        // If starting the activity throws, the flag below is not cleared and the listener is not
        // called.
        this.context.startActivity(intent);
        // The same preference file and key as the decline handler, so both choices stop the dialog
        // the same way.
        SharedPreferences.Editor edit = this.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        edit.putBoolean("android_rate_is_agree_show_dialog", false);
        edit.apply();
        RateDialogListener listener = this.listener;
        // The listener is optional and receives the pressed button id.
        if (listener != null) {
            listener.onChoice(which);
        }
    }
}
