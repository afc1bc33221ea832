package app.map.ui

import app.location.LocationHelper
import app.route2.MeasurePoint

/** The measure screen's view model, under the name the saving coroutine takes it by. */
typealias MeasureActivityStateViewModel = MapSettingsViewModel

/** A measured point's title: its coordinates. */
val MeasurePoint.title: String
    get() = LocationHelper.formatLatLngMicros((latitude * 1E6).toLong(), (longitude * 1E6).toLong())
