package app.map.ui

/** Formats a value by the unit rows of [SensorDataItem.formatDistance]. */
fun Double.formatToUnit(vararg dimensions: Array<Any>): String =
    SensorDataItem.formatDistance(this, arrayOf(*dimensions))
