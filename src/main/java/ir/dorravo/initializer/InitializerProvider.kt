/*
 * Lets a subclass run startup code from Android's ContentProvider creation, which happens when the
 * app process starts. Every data operation does nothing and returns null or 0.
 */
package ir.dorravo.initializer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Content provider that serves no data and only calls [initialize] when it is created.
 */
abstract class InitializerProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // initialize is skipped when context is null, yet onCreate still reports success.
        context?.also(::initialize)
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null


    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null


    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /**
     * Receives the provider's non-null context.
     */
    abstract fun initialize(context: Context)
}
