package ir.sollafen.core.data.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.log.entity.LogEntity
import log.data.LogDao

/**
 * Declares a Room database at schema version 1 with LogEntity as its only entity. It exposes
 * LogDao as its only accessor.
 */
@Database(entities = [LogEntity::class], version = 1)
abstract class ActionLoggerDatabase : RoomDatabase() {
    abstract fun getActionLogDao(): LogDao
}
