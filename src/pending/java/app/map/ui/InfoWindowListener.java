package app.map.ui;

import android.app.Activity;

import app.binding.MainBindingBase;

import streetview.MapHost;

/**
 * Marker info listener that holds the binding and the activity.
 */
public final class InfoWindowListener implements MapHost.OnMarkerInfoListener {

    public final MainBindingBase dataBinding;

    public final Activity activity;

    public InfoWindowListener(MainBindingBase mainBindingBase, Activity activity) {
        this.dataBinding = mainBindingBase;
        this.activity = activity;
    }
}
