/*
 * Supplies the action-log Room builder contract and the per-id file name shared by builder and
 * size reader.
 */
package app.cache.actionlog

import androidx.room.RoomDatabase
import ir.sollafen.core.data.cache.database.ActionLoggerDatabase

internal interface DatabaseBuilderProvider {
    fun getDatabaseBuilder(): RoomDatabase.Builder<ActionLoggerDatabase>
    companion object {
        fun getDataBaseFile(id: String) = "action_log_database-$id.db"
    }
}
