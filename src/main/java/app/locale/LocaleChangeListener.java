/*
 * Relaunches the app's launch activity when the "language" preference changes, so the UI is
 * rebuilt under the new locale; changes to other keys are ignored. The relaunch intent carries a
 * localeChanged extra set to true, which the started activity can read.
 */
package app.locale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import util.Checks;

public final class LocaleChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Activity activity;

    public LocaleChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        Activity activity = this.activity;
        Checks.checkParameterNotNull(activity, "$activity");

        if (Checks.areEqual(key, "language")) {
            Context baseContext = activity.getBaseContext();
            Checks.checkExpressionNotNull(baseContext, "activity.baseContext");
            // Its return value is not used here.
            LocaleHelper.wrapContext(baseContext);
            PackageManager pm = activity.getBaseContext().getPackageManager();

            // If the package manager or the launch intent is missing, the preference still changes
            // but no relaunch happens.
            if (pm != null) {
                Intent intent = pm.getLaunchIntentForPackage(activity.getBaseContext().getPackageName());

                if (intent != null) {
                    // CLEAR_TOP removes activities stacked above an existing instance of the
                    // launch activity, so screens from before the change are not left in the back
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("localeChanged", true);
                    activity.startActivity(intent);
                }
            }
        }

    }

}
