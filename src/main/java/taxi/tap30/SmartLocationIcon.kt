/*
 * Enumerates map icons with numeric ids and image URLs built from each lowercased name; getById
 * maps a stored id back to an icon.
 */
package taxi.tap30

import androidx.annotation.Keep
import java.io.Serializable

/** Smart location icon types */
@Keep
enum class SmartLocationIcon(val id: Int) : Serializable {
    RECENT(0),
    HOME(1),
    WORK(2),
    OFFICE(3),
    HEART(4),
    UNIVERSITY(5),
    SCHOOL(6),
    STAR(7),
    AIRPORT(8);


    companion object {
        // Falls back to RECENT when the id is null or unknown
        fun getById(id: Int? = STAR.id): SmartLocationIcon {
            // getById() with no argument uses STAR's id 7 and returns STAR; getById(99) matches
            // nothing, so it returns RECENT.
            var selectedItem: SmartLocationIcon? = null

            for (item in values()) {
                val itemId = item.id
                if (id != null && itemId == id) {
                    selectedItem = item
                    break
                }
            }

            return selectedItem ?: RECENT
        }
    }

    /**
     * HOME gives a URL ending in home.png.
     */
    val url = "http://static.example/map-icons/" + name.lowercase() + ".png"

}
