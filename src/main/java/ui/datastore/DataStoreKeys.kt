/*
 * Pairs a boolean preference key of this name with its default.
 */
package ui.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey

fun booleanDataStoreKey(name: String, default: Boolean) =
  DefaultedPreferenceKey(
    preferenceKey = booleanPreferencesKey(name),
    defaultValue = default
  )
