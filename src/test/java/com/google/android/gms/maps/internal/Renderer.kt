package com.google.android.gms.maps.internal

import android.graphics.PointF
import com.google.android.gms.maps.model.LatLng
import streetview.MapHost

/** What the map stand-in holds and shows, read as a test would look at the map. */
class Renderer(map: MapHost) {
    private val impl = map.delegate as GoogleMapImpl

    /** The markers as (position, title). */
    val markers get() = impl.markers.map { it.position to it.title }

    /** The visible lines as (colour, points). */
    val lines get() = impl.polylines.filter { it.visible }.map { it.color to it.points }

    /** Where a place is on the map's view. */
    fun point(latLng: LatLng): PointF = impl.toScreen(latLng)
}
