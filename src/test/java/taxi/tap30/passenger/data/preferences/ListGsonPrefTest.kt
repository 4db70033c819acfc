/*
 * Writes a list of a private data class through a ListGsonPref delegate and reads it back through
 * a second Store instance. The value therefore has to come from preferences, and Gson has to
 * rebuild each element as a Place and not as a generic map, or the equality check fails.
 */
package taxi.tap30.passenger.data.preferences

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ListGsonPrefTest : PreferencesCase() {

    private data class Place(val name: String, val rank: Int)

    private class Store {
        var places: List<Place> by ListGsonPref(Gson(), "places", emptyList<Place>())
    }

    @Test
    fun storedElementsAreReadBackAsTheirOwnClass() {
        Store().places = listOf(Place("home", 1), Place("work", 2))

        assertEquals(listOf(Place("home", 1), Place("work", 2)), Store().places)
    }
}
