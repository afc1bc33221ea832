/*
 * Room migration from schema 10 to 20 that replaces way_routes and way_points with routes,
 * routes_points and an empty location_points table. migrate creates the three tables, copies the
 * old rows across, drops the old tables and builds the indexes last. The copies must run before
 * the drops, since each INSERT reads an old table through its SELECT.
 */
package app.route

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Create new split route tables and move data from legacy way routes.
 */
class CreateRouteTablesMigration : Migration(10, 20) {

    /**
     * The routes copy keeps each id, sets time from createdAt, sets tracking and navigate to 0,
     * and zeroes speed and the totals. It turns a null type, name, text or icon into '' to satisfy
     * NOT NULL, so a row with a null name gets the name ''.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // routes
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `routes` (
	`id` INTEGER PRIMARY KEY AUTOINCREMENT,
	`createdAt` INTEGER NOT NULL,
	`updatedAt` INTEGER NOT NULL,
	`time` INTEGER NOT NULL,
	`tracking` INTEGER NOT NULL,
	`navigate` INTEGER NOT NULL,
	`type` TEXT NOT NULL,
	`name` TEXT NOT NULL,
	`text` TEXT NOT NULL,
	`icon` TEXT NOT NULL,
	
	`visibility` INTEGER NOT NULL,
	`latitude` REAL NOT NULL,
	`longitude` REAL NOT NULL,
	`boundsLatitudeMin` REAL NOT NULL,
	`boundsLatitudeMax` REAL NOT NULL,
	`boundsLongitudeMin` REAL NOT NULL,
	`boundsLongitudeMax` REAL NOT NULL,
	
	`distance` REAL NOT NULL,
	`duration` INTEGER NOT NULL,
	
	`speed` REAL NOT NULL,
	`distanceTotal` REAL NOT NULL,
	`durationTotal` REAL NOT NULL,
	`speedAvr` REAL NOT NULL,
	`speedMax` REAL NOT NULL,
	`pointCount` INTEGER NOT NULL
)"""
        )

        // route points
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `routes_points` (
	`id` INTEGER PRIMARY KEY AUTOINCREMENT,
	`createdAt` INTEGER NOT NULL,
	`updatedAt` INTEGER NOT NULL,
	`time` INTEGER NOT NULL,
	`latitude` REAL NOT NULL,
	`longitude` REAL NOT NULL,
	`altitude` REAL NOT NULL,
	`bearing` REAL NOT NULL,
	`accuracy` REAL NOT NULL,
	`distance` REAL NOT NULL,
	`duration` INTEGER NOT NULL,
	`speed` REAL NOT NULL,
	`distanceTotal` REAL NOT NULL,
	`durationTotal` INTEGER NOT NULL,
	`speedAvr` REAL NOT NULL,
	`speedMax` REAL NOT NULL,
	`pointCount` INTEGER NOT NULL,
	`route` INTEGER NOT NULL,
	`order` INTEGER NOT NULL,
	`radius` REAL NOT NULL,
	`type` TEXT,
	`name` TEXT,
	`text` TEXT,
FOREIGN KEY(`route`) REFERENCES `routes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"""
        )

        // location points
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `location_points` (
	`id` INTEGER PRIMARY KEY AUTOINCREMENT,
	`createdAt` INTEGER NOT NULL,
	`updatedAt` INTEGER NOT NULL,
	`time` INTEGER NOT NULL,
	`latitude` REAL NOT NULL,
	`longitude` REAL NOT NULL,
	`altitude` REAL NOT NULL,
	`bearing` REAL NOT NULL,
	`accuracy` REAL NOT NULL,
	`distance` REAL NOT NULL,
	`duration` INTEGER NOT NULL,
	`speed` REAL NOT NULL,
	`distanceTotal` REAL NOT NULL,
	`durationTotal` INTEGER NOT NULL,
	`speedAvr` REAL NOT NULL,
	`speedMax` REAL NOT NULL,
	`pointCount` INTEGER NOT NULL
)"""
        )

        // copy data
        database.execSQL(
            """INSERT INTO `routes` (`id`, `createdAt`, `updatedAt`, `time`, `tracking`, `navigate`, `type`, `name`, `text`, `icon`, `visibility`, `latitude`, `longitude`, `boundsLatitudeMin`, `boundsLatitudeMax`, `boundsLongitudeMin`, `boundsLongitudeMax`, `distance`,	`duration`, `speed`, `distanceTotal`, `durationTotal`, `speedAvr`, `speedMax`, `pointCount`)
	SELECT `id`, `createdAt`, `updatedAt`, `createdAt`, 0, 0, COALESCE(`type`, ''), COALESCE(`name`, ''), COALESCE(`text`, ''), COALESCE(`icon`, ''), `visibility`, `latitude`, `longitude`, `boundsLatitudeMin`, `boundsLatitudeMax`, `boundsLongitudeMin`, `boundsLongitudeMax`, `distance`, `duration`, 0, 0, 0, 0, 0, 0 FROM `way_routes`"""
        )
        // Point ids are kept, and three columns are renamed: routeId becomes route, routePosition
        // becomes order and averageSpeed becomes speedAvr. Because the previous insert kept the
        // way_routes ids unchanged, each routeId still names the same route. distanceTotal,
        // durationTotal, speedMax and pointCount start at 0.
        database.execSQL(
            """INSERT INTO `routes_points` (`id`, `createdAt`, `updatedAt`, `time`, `latitude`, `longitude`, `altitude`, `bearing`, `accuracy`, `distance`, `duration`, `speed`, `distanceTotal`, `durationTotal`, `speedAvr`, `speedMax`, `pointCount`, `route`, `order`, `radius`, `type`, `name`, `text`)
	SELECT `id`, `createdAt`, `updatedAt`, `createdAt`, `latitude`, `longitude`, `altitude`, `bearing`, `accuracy`, `distance`, `duration`, `speed`, 0, 0, `averageSpeed`, 0, 0, `routeId`, `routePosition`, `radius`, COALESCE(`type`, ''), COALESCE(`name`, ''), COALESCE(`text`, '') FROM `way_points`"""
        )

        // remove old tables
        database.execSQL("DROP TABLE `way_points`")
        // Without IF EXISTS, a missing old table makes the drop throw.
        database.execSQL("DROP TABLE `way_routes`")

        // indexes
        database.execSQL("CREATE INDEX `index_routes_createdAt` ON `routes` (`createdAt`)")
        // CREATE INDEX without IF NOT EXISTS throws if the index already exists; building the
        // indexes after the copy indexes the copied rows in one pass.
        database.execSQL("CREATE INDEX `index_routes_tracking` ON `routes` (`tracking`)")
        database.execSQL("CREATE INDEX `index_routes_navigate` ON `routes` (`navigate`)")
        database.execSQL("CREATE INDEX `index_routes_type` ON `routes` (`type`)")
        database.execSQL("CREATE INDEX `index_routes_points_createdAt` ON `routes_points` (`createdAt`)")
        // Indexing route and then order lets a query for one route's points read them already
        // sorted by order.
        database.execSQL("CREATE INDEX `index_routes_points_route_order` ON `routes_points` (`route`, `order`)")
        // location_points gets only a createdAt index, built while the table still has no rows.
        database.execSQL("CREATE INDEX `index_location_points_createdAt` ON `location_points` (`createdAt`)")

    }

}
