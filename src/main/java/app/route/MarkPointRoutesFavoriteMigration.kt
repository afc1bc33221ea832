package app.route

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Mark all existing point routes as favorite.
 */
class MarkPointRoutesFavoriteMigration : Migration(22, 23) {

    /**
     * Only rows whose type is exactly 'POINT' are flagged; other routes keep their value.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("UPDATE `routes` SET favorite = 1 WHERE type = 'POINT'")
    }

}
