package app.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import compat.VersionChecks;

public class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the application info for a package.
     */
    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Returns the package info for a package.
     */
    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Returns {@code true} if the caller is running from within an app that is an Instant App.
     *
     * @return True if running within an instant app.
     */
    public boolean isInstantAppCaller() {
        // A call from this app's own UID is answered from the cached local check, without a
        // package lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            // Same UID, so the caller is this app itself
            return FieldValidator.isInstantApp2(context);
        }

        // Before Oreo, calls from other apps always report false, since isInstantApp(String) is
        // only available from Oreo.
        if (VersionChecks.isAtLeastO()) {
            // getNameForUid returns null for an unknown UID; a shared UID yields a name that is
            // not a plain package name.
            String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (callingPackage != null) {
                return context.getPackageManager().isInstantApp(callingPackage);
            }
        }

        return false;
    }

    /**
     * Returns the application label.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }
}
