package app.map.ui

/**
 * Holds the text, whether it is shown, and two bearing flags for left and right.
 */
data class NavigationData(
		@JvmField val text: String,
		val visibility: Boolean,
		val bearingToLeft: Boolean,
		val bearingToRight: Boolean
	) {
	/** The names the main screen's binding reads: the left arrow, the right arrow and the panel. */
	@JvmField val showGpsIcon = bearingToLeft
	@JvmField val showStopIcon = bearingToRight
	@JvmField val showPanel = visibility
}
