/*
 * Holds a package name, title, visibility flag and optional resource ids.
 */
package app.launch

data class AppLink(
    val packageName: String,
    val title: String,
    val isVisible: Boolean,

    val itemResId: Int?,
    val titleResId: Int?,
    val iconResId: Int?,
    val visibilityResId: Int?,
)
