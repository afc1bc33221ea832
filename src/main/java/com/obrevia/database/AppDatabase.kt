/*
 * Room database that exposes the route and route-point DAOs and a LiveData readiness flag.
 * getInstance builds one instance per process on first use, with double-checked locking, and
 * registers a creation callback and four schema migrations.
 */
package com.obrevia.database

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import app.billing.dao.HistoryDao
import dao.RouteDao
import app.route.AddRouteAddressMigration
import app.route.AddRouteFavoriteMigration
import app.route.CreateRouteTablesMigration
import app.route.MarkPointRoutesFavoriteMigration
import app.route.RouteDatabaseCallback

abstract class AppDatabase : RoomDatabase() {
    abstract val routeDao: RouteDao

    abstract val routePointDao: HistoryDao

    val databaseReady = MutableLiveData<Boolean>()

    companion object {
        // Volatile, so a thread skipping the lock sees the finished instance.
        @Volatile
        var INSTANCE: AppDatabase? = null
        // Only the context passed on the first call is used; later calls return the existing
        // instance and ignore their argument.
        fun getInstance(context: Context): AppDatabase {
            if (INSTANCE == null) {
                // INSTANCE is checked again inside the lock, so two threads that both saw null
                // build one instance.
                synchronized(AppDatabase::class) {
                    if (INSTANCE == null) INSTANCE = Room
                        .databaseBuilder(context, AppDatabase::class.java, "database")
                        .fallbackToDestructiveMigration()
                        .addCallback(RouteDatabaseCallback(context))
                        .addMigrations(AddRouteAddressMigration())
                        .addMigrations(CreateRouteTablesMigration())
                        .addMigrations(AddRouteFavoriteMigration())
                        .addMigrations(MarkPointRoutesFavoriteMigration())
                        .build()
                }
            }

            // Not null here, because the block above assigns it whenever it was null.
            return INSTANCE!!
        }
    }
}
