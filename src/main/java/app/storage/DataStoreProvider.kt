/*
 * Creates preferences DataStores by name, each backed by the app's preferences DataStore file for
 * that name. If a stored file cannot be read, the corruption handler replaces its contents with
 * empty preferences instead of failing.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.datastore.DataStoreCreator
import java.io.File

class DataStoreProvider(private val context: Context): DataStoreCreator {

    /**
     * The exception is ignored, and the replacement is always empty, so any corrupted values are
     * dropped.
     */
    private fun createEmptyPreferences(ex: CorruptionException) = emptyPreferences()
    private fun preferencesFile(name: String): File = context.preferencesDataStoreFile(name)

    override fun create(name: String): DataStore<Preferences> {
        // The file lambda runs only when the factory first needs the file.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(::createEmptyPreferences),
            produceFile = { preferencesFile(name) }
        )
    }

}
