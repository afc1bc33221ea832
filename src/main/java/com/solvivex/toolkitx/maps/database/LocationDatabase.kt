package com.solvivex.toolkitx.maps.database

import androidx.room.RoomDatabase

/**
 * Abstract, so only a concrete subclass can be instantiated as a RoomDatabase.
 */
abstract class LocationDatabase : RoomDatabase()
