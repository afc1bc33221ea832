package app.map.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.MarkerInfo;
import com.MpFish.ObreVia.R;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.snackbar.Snackbar;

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

    /**
     * Shows the line's name and text, with an action that opens its route's details. Blank parts
     * are dropped, so name "A" and text "B" give "A,\nB", and a blank text gives just "A".
     */
    @Override
    public void onPolylineClick(Polyline polyline) {
        MarkerInfo info = (MarkerInfo) polyline.getTag();
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{info.getName(), info.getText()}) {
            if (!part.isBlank()) {
                parts.add(part);
            }
        }
        Snackbar snackbar = Snackbar.make(dataBinding.coordinatorLayout, String.join(",\n", parts), Snackbar.LENGTH_LONG);
        snackbar.setAction(activity.getString(R.string.edit_point), new OpenRouteDetailsListener(activity, polyline));
        snackbar.show();
    }
}
