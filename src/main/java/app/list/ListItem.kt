package app.list

import app.routes.RouteDataItem

/** A row of the route and point lists, under the name their observers build it by. */
class ListItem : RouteDataItem()
