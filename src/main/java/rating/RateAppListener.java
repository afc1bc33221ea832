/*
 * Handles the rate dialog's choice for a named screen. It maps the pressed button to "ok", "later"
 * or "no", and anything else to "unknown". It logs the choice and, when
 * FirebaseFlags.analyticsEnabled is set, sends a Firebase "rate" event with "origin" and "value"
 * parameters.
 */
package rating;

import android.app.AlertDialog;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsProvider;
import app.rate.RateDialogListener;
import config.FirebaseFlags;
import core.AppContext;
import logging.Logger;
import runtime.Checks;

public final class RateAppListener implements RateDialogListener {
    public final String activityName;

    public RateAppListener(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public final void onChoice(int which) {
        String activityName = this.activityName;
        Checks.checkNotNullParameter(activityName, "$activityName");
        String choice;
        // Matches the AlertDialog button constants, so any other value is recorded as "unknown"
        // rather than rejected.
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                choice = "ok";
                break;
            case AlertDialog.BUTTON_NEUTRAL:
                choice = "later";
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                choice = "no";
                break;
            default:
                choice = "unknown";
        }
        Logger.log.info("rate app at " + activityName + " using " + choice);
        // The choice is logged even when analytics are off, and only the event is skipped.
        if (FirebaseFlags.analyticsEnabled) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsProvider.get(AppContext.context);
            Bundle bundle = new Bundle();
            bundle.putString("origin", activityName);
            bundle.putString("value", choice);
            firebaseAnalytics.logEvent("rate", bundle);
        }
    }
}
