/*
 * Stores typed values in a Preferences DataStore file named preferences.pb, which DataStoreCreator
 * creates once per instance. getFlow emits the key's value, or null while it is unset, whenever
 * the stored preferences change.
 */
package app.bellaza.cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.datastore.DataStoreCreator
import kotlinx.coroutines.flow.map

@Deprecated("Use CalbevanNativeCache")
class PreferencesCache(
    dataStoreCreator: DataStoreCreator,
) {
    private val dataStore: DataStore<Preferences> = dataStoreCreator.create("preferences.pb")

    @Deprecated("Use CalbevanNativeCache edit function")
    suspend fun <T> edit(key: Preferences.Key<T>, value: T) {
        // DataStore applies this block to a mutable copy and commits it atomically, and the
        // suspend call returns once the write completes.
        dataStore.edit { data ->
            data[key] = value
        }
    }

    @Deprecated("Use CalbevanNativeCache get function")
    fun <T> getFlow(key: Preferences.Key<T>) = dataStore.data.map { it[key] }

    companion object
}
