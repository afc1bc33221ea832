package compat;

import android.os.Build;

/** Play services' PlatformVersion under the name the files use. */
public final class VersionChecks {
    private VersionChecks() {
    }

    public static boolean isAtLeastO() {
        // API level 26 is Android O, so this is true on O and every later release.
        return Build.VERSION.SDK_INT >= 26;
    }
}
