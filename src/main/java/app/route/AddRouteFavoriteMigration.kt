/*
 * Room migration from schema 21 to 22 that adds a favorite column to routes.
 */
package app.route

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Persist favorite flag for saved routes.
 */
class AddRouteFavoriteMigration : Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL needs the default; existing rows read 0.
        database.execSQL("ALTER TABLE `routes` ADD COLUMN favorite INTEGER NOT NULL DEFAULT 0")
    }

}
