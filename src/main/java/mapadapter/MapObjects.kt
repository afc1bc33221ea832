package mapadapter

import app.dialogs.MarkerInfo
import app.route2.Route

/** The tag a route's marker or line carries, so a tap on it finds the route. */
fun Route.markerInfo() = MarkerInfo(id!!, icon, name, text)

/**
 * The index in the new list of the item at [position] of a list that DiffUtil is turning into the
 * new one: updates come from the end backwards, so everything after [position] already matches the
 * new list's end.
 */
internal fun newIndex(newSize: Int, currentSize: Int, position: Int) = newSize - (currentSize - position)
