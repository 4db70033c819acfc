/*
 * Runs startup code from a ContentProvider. Android creates declared providers while the app
 * process starts, and onCreate passes the Context to the subclass's initialize(). All data
 * operations are stubs.
 */
package ir.dorravo.internal.init

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Abstract class to create a content provider in library which would be initialized automatically
 * while the application starts and do the basic init steps.
 */
internal abstract class InitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // If the provider has no Context yet, initialize is skipped silently.
        context?.let { initialize(it) }
        // True reports the provider as loaded, whether or not initialize ran.
        return true
    }

    abstract fun initialize(context: Context)

    /**
     * Insert, query and getType return null, and delete and update report zero rows, so the
     * provider exposes no data.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri,
                       projection: Array<out String>?,
                       selection: String?,
                       selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun delete(uri: Uri,
                        selection: String?,
                        selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri,
                        values: ContentValues?,
                        selection: String?,
                        selectionArgs: Array<out String>?): Int {
        return 0
    }
}
