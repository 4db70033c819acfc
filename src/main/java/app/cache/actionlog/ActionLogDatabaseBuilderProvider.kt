/*
 * Creates the Room builder for the action-log database. The file name embeds the application id
 * and lives in the app's standard database directory; callers finish configuring and building it.
 */
package app.cache.actionlog

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.config6.ApplicationInfo as AppInfo
import ir.sollafen.core.data.cache.database.ActionLoggerDatabase

internal class ActionLogDatabaseBuilderProvider(
    private val context: Context,
    private val applicationInfo: AppInfo
) : DatabaseBuilderProvider {

    override fun getDatabaseBuilder(): RoomDatabase.Builder<ActionLoggerDatabase> {
        val appContext = context.applicationContext
        // This is the same path DatabaseSizeReaderImpl measures.
        val file = appContext.getDatabasePath(
            DatabaseBuilderProvider.getDataBaseFile(applicationInfo.id)
        )
        return Room.databaseBuilder<ActionLoggerDatabase>(
            appContext,
            file.absolutePath
        )
    }
}
