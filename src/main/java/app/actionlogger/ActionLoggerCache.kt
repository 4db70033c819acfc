/*
 * Keeps typed values in a Preferences DataStore whose file name is built from the application id.
 * edit writes one key inside a DataStore transaction, and getFlow maps each stored snapshot to
 * that key's value.
 */
package app.actionlogger

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.config6.ApplicationInfo
import app.datastore.DataStoreCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ActionLoggerCache(
  dataStoreCreator: DataStoreCreator,
  applicationInfo: ApplicationInfo,
) {

  companion object {
    fun fileName(key: String): String = "action_logger_preferences_${key}.pb"
  }

  private val dataStore: DataStore<Preferences> =
    dataStoreCreator.create(
      fileName(applicationInfo.id)
    )

  suspend fun <T> edit(key: Preferences.Key<T>, value: T) {
    dataStore.edit { preferences ->
      preferences[key] = value
    }
  }

  fun <T> getFlow(key: Preferences.Key<T>): Flow<T?> {
    // Emits null while the key has never been written.
    return dataStore.data.map { preferences ->
      preferences[key]
    }
  }
}
