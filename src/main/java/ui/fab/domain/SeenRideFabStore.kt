/*
 * Persists clicked fab ids through ListGsonPref under key; a fab is showable until its id is
 * marked.
 */
package ui.fab.domain

import com.google.gson.Gson
import taxi.tap30.passenger.data.preferences.ListGsonPref

class SeenRideFabStore {

  private var expiredFabList: List<String> by ListGsonPref(Gson(), key, emptyList<String>())

  private fun isFabClicked(fabId: String) = fabId in expiredFabList

  private fun addExpiredFabId(fabId: String) {
    // Going through HashSet drops duplicates, so marking the same id twice stores it once.
    expiredFabList = HashSet(expiredFabList + fabId).toList()
  }

  fun markFabAsClicked(expireId: String) {
    addExpiredFabId(expireId)
  }

  fun shouldShowFab(expireId: String) = !isFabClicked(expireId)

  companion object {
    const val key = "SEEN_RIDE_SUGGESTION_FABS"
  }

}
