package app.dialogs

/**
 * Marker data: route, icon, name and text.
 */
data class MarkerInfo(
        val routeId: Long, val icon: String, val name: String,
        val text: String
)
