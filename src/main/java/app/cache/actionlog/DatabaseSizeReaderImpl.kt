/*
 * Reports the action-log database file's size in kilobytes, resolving the same per-id path the
 * builder uses.
 */
package app.cache.actionlog

import android.content.Context
import app.config6.ApplicationInfo as AppInfo

open class DatabaseSizeReaderImpl(
    private val context: Context,
    private val applicationInfo: AppInfo
) : DatabaseSize {
    override fun getDataBaseFileSizeByKiloBytes(): Double {
        val appContext: Context = context.applicationContext
        val file = appContext.getDatabasePath(
            DatabaseBuilderProvider.getDataBaseFile(applicationInfo.id)
        )
        // A missing file gives 0; 2048 bytes gives 2.0.
        return file.length().toDouble() / 1024.0
    }
}
