package app.dialogs

/**
 * Measure marker: index and type.
 */
data class MeasureMarkerInfo(
        val index: Int,
        val type: Int
)
