/*
 * Keeps one shared Room database named "billing" that exposes the product and purchase stores;
 * getInstance builds it lazily under a lock on the companion, from the application context, and
 * recreates the tables when no migration exists.
 */
package com.solvivex.toolkitx.core.billing.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.billing2.ProductStore
import app.billing2.PurchaseStore

abstract class BillingDatabase : RoomDatabase() {

    abstract fun getProductDao(): ProductStore

    abstract fun getPurchaseDao(): PurchaseStore

    companion object {
        @Volatile
        private var INSTANCE: BillingDatabase? = null

        fun getInstance(context: Context): BillingDatabase {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            return INSTANCE ?: synchronized(this) {
                (INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    BillingDatabase::class.java,
                    "billing"
                )
                    .fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it })
            }
        }
    }
}
