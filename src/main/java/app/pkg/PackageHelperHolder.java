/*
 * Lazily builds a PackageInfoHelper on its first request and returns the cached one after that;
 * locking the shared holder stops concurrent first calls from building two.
 */
package app.pkg;

import android.content.Context;

public class PackageHelperHolder {
    public PackageInfoHelper helper;

    public static PackageHelperHolder sharedInstance = new PackageHelperHolder();

    public PackageHelperHolder() {
        helper = null;
    }

    public static PackageInfoHelper getHelper(Context context) {
        synchronized (sharedInstance) {
            if (sharedInstance.helper == null) {
                // Falls back to the given context when it has no application context.
                Context target = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                sharedInstance.helper = new PackageInfoHelper(target);
            }
            return sharedInstance.helper;
        }
    }
}
