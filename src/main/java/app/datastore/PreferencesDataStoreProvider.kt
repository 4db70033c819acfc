/*
 * Creates a Preferences DataStore for a given name, stored in the file that
 * preferencesDataStoreFile derives from that name. A file that cannot be read is replaced with
 * empty preferences instead of failing reads.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

class PreferencesDataStoreProvider(
    private val context: Context,
) : DataStoreCreator {

    /**
     * Each call builds a new instance, and DataStore allows only one active instance per file in a
     * process, so callers should create each name once and share it.
     */
    override fun create(name: String): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(produceNewData = { createEmptyPreferences(it) }),
            produceFile = { preferencesFile(context, name) }
        )
    }

    companion object {
        /**
         * The exception is ignored: every corrupt file is reset to empty, so all keys stored in it
         * are lost.
         */
        private fun createEmptyPreferences(exception: CorruptionException): Preferences =
            emptyPreferences()

        private fun preferencesFile(context: Context, name: String): File =
            context.preferencesDataStoreFile(name)
    }
}
