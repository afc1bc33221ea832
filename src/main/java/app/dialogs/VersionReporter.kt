/*
 * Records the app's version code under the "introduction" setting when the tutorial sequence
 * requests a version report; the target-change and reset callbacks do nothing.
 */
package app.dialogs

import android.os.Build
import android.content.pm.PackageManager

import com.obrevia.MainActivity

/**
 * Report of introduction version
 */
class VersionReporter(
        val activity: MainActivity?
) : tutorial.TargetSequence.Listener {
    override fun reportVersion() {
        // Stays 1 when the activity or package manager is null, or the package lookup throws.
        var major: Long = 1L
        try {
            if (activity != null && activity.packageManager != null) {
                val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
                // From API 28 (P) onward the long version code is read; older releases widen the
                // int code.
                if (info != null) major =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
            }
        } catch (pnfe: PackageManager.NameNotFoundException) {
            // It's not critical - leave the default value
        }
        // Report introduction version
        storage.Settings.instance.put("introduction", major)
    }

    override fun onTargetChanged(
            lastTarget: tutorial.Target,
            changed: Boolean
    ) {
    }

    override fun onTargetReset(lastTarget: tutorial.Target) {
    }
}
