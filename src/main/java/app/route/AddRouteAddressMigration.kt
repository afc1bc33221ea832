package app.route

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Add address column to saved routes.
 */
class AddRouteAddressMigration : Migration(20, 21) {

    /**
     * Existing rows get an empty address so the NOT NULL constraint holds.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // add address column
        database.execSQL("ALTER TABLE `routes` ADD COLUMN address TEXT NOT NULL DEFAULT ''")
    }

}
