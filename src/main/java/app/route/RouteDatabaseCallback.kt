/*
 * Each time the database opens, posts true to AppDatabase's databaseReady once the file named
 * database exists.
 */
package app.route

import android.content.Context

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.obrevia.database.AppDatabase

class RouteDatabaseCallback(val context: Context) : RoomDatabase.Callback() {

    override fun onOpen(db: SupportSQLiteDatabase) {
        // AppDatabase.INSTANCE must be set before the first open; otherwise !! throws here.
        val appDatabase = AppDatabase.INSTANCE!!
        val applicationContext = context.applicationContext
        val databasePath = applicationContext.getDatabasePath("database")
        // When the file is missing, nothing is posted.
        if (!databasePath.exists()) {
            return
        }

        // send database signal
        appDatabase.databaseReady.postValue(true)
    }

}
