package com.solvivex.toolkitx.maps.database

import androidx.room.RoomDatabase as BaseDatabase

/**
 * Abstract, so only a concrete subclass can be instantiated as a BaseDatabase.
 */
abstract class LocationDatabase : BaseDatabase()
