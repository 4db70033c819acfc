package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Opens the preferences data store kept in the file of the given name.
 */
interface DataStoreCreator {
    fun create(name: String): DataStore<Preferences>
}
