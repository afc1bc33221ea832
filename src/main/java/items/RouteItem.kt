package items

import app.routes.FavoriteRoutesItem

/** A row of the favourite-route chooser, under the name its observer builds it by. */
class RouteItem : FavoriteRoutesItem()
