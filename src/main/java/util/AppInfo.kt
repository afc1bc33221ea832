package util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/** Where this build came from and its build number, as the settings' version row shows them. */
object AppInfo {
    /** The installing store, or the build type when the app was not installed from a store. */
    @JvmStatic
    fun channel(context: Context): String {
        val installer = try {
            // getInstallSourceInfo exists only from API 30 (R); older devices use the deprecated
            // installer lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            // Any lookup failure counts as no installer, so the build type decides.
            null
        }
        // No installer name gives "debug" or "release" by the debuggable flag.
        return installer ?: if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
    }

    /**
     * The long version code, so values above the int range are kept.
     */
    @JvmStatic
    fun buildNumber(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
