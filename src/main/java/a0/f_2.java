/*
 * Static pass-throughs to the platform app-ops service. The top-level method hands its arguments
 * straight to the androidx compat helper. The nested class fetches the AppOpsManager from a
 * context, checks an op for a uid and package, and reads the context's op package name.
 */
package a0;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

/** androidx's AppOpsManagerCompat under a short name: a(context, op, package) is noteProxyOpNoThrow. */
public final class f_2 {
    private f_2() {
    }

    public static int a(Context context, String op, String proxiedPackageName) {
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, proxiedPackageName);
    }

    /** The compat's API 29 calls. */
    public static final class a_2 {
        private a_2() {
        }

        public static AppOpsManager c(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int a(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            // A missing manager gives MODE_IGNORED instead of a NullPointerException, so callers
            // always get a mode back.
            return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        public static String b(Context context) {
            return context.getOpPackageName();
        }
    }
}
