/*
 * Handles a settings preference click by copying a purchase's order ID to the clipboard. It also
 * handles a map tap by finding the route point nearest the tap and publishing it, or null, as the
 * selected point in the route view model. The two handlers share no state, and a mismatched owner
 * or payload for the handler that runs fails at the cast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.preference.Preference
import app.billing2.LocalPurchase
import app.route2.RoutePoint
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.model.LatLng
import com.solvivex.toolkitx.core.activity.SettingsActivity
import com.obrevia.action.details.RouteDetailsActivity
import geo.GeoUtils
import logging.Logger
import streetview.MapHost

/**
 * One object backs two unrelated callbacks; the meaning of owner and payload depends on which
 * callback runs, and each entry point casts them to the types it expects.
 */
class MultiActionListener(
    val owner: Any,
    val payload: Any
) : Preference.OnPreferenceClickListener, MapHost.OnMapClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val activity = owner as SettingsActivity
        val purchase = payload as LocalPurchase
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is a formatted string resource containing the order ID, while the clip
        // text is the bare order ID.
        val clip = ClipData.newPlainText(
            activity.getString(R.string.text_number_str, purchase.orderId),
            purchase.orderId,
        )
        clipboard.setPrimaryClip(clip)
        // Returning true marks the click as handled.
        return true
    }

    override fun onMapClick(latLng: LatLng) {
        val mapHost = owner as MapHost
        val activity = payload as RouteDetailsActivity
        val bounds = mapHost.getProjection().getVisibleRegion().latLngBounds
        val diagonal = GeoUtils.distance(bounds.northeast, bounds.southwest)
        // tolerance is 5% of the visible region's diagonal
        val tolerance = diagonal * 0.05
        // When the point list is null, the previous selection is left unchanged.
        if (activity.getViewModel().points.getValue() != null) {
            val points = activity.getViewModel().points.getValue()
            // minByOrNull returns null for an empty list, which also clears the selection below.
            var target: RoutePoint? = points?.minByOrNull { GeoUtils.distance(latLng, LatLng(it.latitude, it.longitude)) }
            if (target != null) {
                val p = LatLng(target.latitude, target.longitude)
                val itemDist = GeoUtils.distance(latLng, p)
                if (itemDist < tolerance) {
                    Logger.tree.debug("find closest point for current location ($latLng) - $target with tolerance - $tolerance")
                } else {
                    // A tap farther than the tolerance from every point clears the selection
                    // instead of keeping the previous one.
                    target = null
                }
            }
            activity.getViewModel().selectedPoint.setValue(target)
        }
    }

}
