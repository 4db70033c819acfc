/*
 * Reads and writes typed preferences in one DataStore file. Keys come as DefaultedPreferenceKey,
 * so reads emit the default for absent entries.
 */
package ui.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NavigationDataStore(context: Context) {

  private val dataStore = context.dataStore

  fun <T> read(
    key: DefaultedPreferenceKey<T>
  ): Flow<T> = dataStore.data.map { preferences ->
    // Missing entries fall back to the key's default value.
    preferences[key.preferenceKey] ?: key.defaultValue
  }

  suspend fun <T> write(
    keyValue: DefaultedPreferenceKey<T>,
    value: T
  ) {
    dataStore.edit {
      // A null value is replaced by the key's default before it is stored.
      it[keyValue.preferenceKey] = value ?: keyValue.defaultValue
    }
  }

  companion object {
    /**
     * The preferencesDataStore delegate gives one DataStore per process for this file name, so all
     * NavigationDataStore instances share the same data.
     */
    private val Context.dataStore: DataStore<Preferences> by
    preferencesDataStore(name = "mapbox_navigation_preferences")
  }
}
