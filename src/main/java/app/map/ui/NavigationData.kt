/*
 * Immutable value of a navigation text, its visibility and left and right bearing flags.
 */
package app.map.ui

data class NavigationData(
		@JvmField val text: String,
		val visibility: Boolean,
		val bearingToLeft: Boolean,
		val bearingToRight: Boolean
	)
