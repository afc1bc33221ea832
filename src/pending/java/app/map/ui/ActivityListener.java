package app.map.ui;

import android.app.Activity;

import streetview.MapHost;

/**
 * Info-window click listener that holds the activity.
 */
public final class ActivityListener implements MapHost.OnInfoWindowClickListener {

    public final Activity activity;

    public ActivityListener(Activity activity) {
        this.activity = activity;
    }
}
