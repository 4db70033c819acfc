/*
 * Pairs a preference key with the value used when none is stored.
 */
package ui.datastore

import androidx.datastore.preferences.core.Preferences

class DefaultedPreferenceKey<T>(
  val preferenceKey: Preferences.Key<T>,
  val defaultValue: T,
)
