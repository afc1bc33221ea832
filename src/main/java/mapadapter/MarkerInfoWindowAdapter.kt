package mapadapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialogs.MarkerInfo
import com.MpFish.ObreVia.R
import com.google.android.gms.maps.model.Marker
import streetview.MapHost

/** The info window of a route's marker: its name and its text, in the map's default frame. */
class MarkerInfoWindowAdapter(val inflater: LayoutInflater, val resources: Resources) : MapHost.OnPanoramaClickListener {
    /**
     * Null keeps the map's default window frame, and getInfoContents fills it.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        // A marker without a MarkerInfo tag gets the map's default contents, its title and
        // snippet.
        val info = marker.tag as? MarkerInfo ?: return null
        val view = inflater.inflate(R.layout.marker_info_contents, null)
        view.findViewById<TextView>(R.id.title).text = info.name
        view.findViewById<TextView>(R.id.snippet).text = info.text
        return view
    }
}
