package app.map.ui

import app.location.LocationHelper
import app.route2.MeasurePoint

/** A measured point's title: its coordinates. */
val MeasurePoint.title: String
    get() = LocationHelper.formatLatLngMicros((latitude * 1E6).toLong(), (longitude * 1E6).toLong())
