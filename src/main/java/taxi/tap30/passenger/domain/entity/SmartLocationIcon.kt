/*
 * Maps fixed integer ids to map icons and builds each icon's image address from its name.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
enum class SmartLocationIcon(val id: Int) {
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
        fun getById(id: Int): SmartLocationIcon {
            // Throws NoSuchElementException when no entry has this id, for example 9.
            return values().first { it.id == id }
        }
    }

    /**
     * Uses the constant name in lowercase, so AIRPORT gives airport.png.
     */
    val url get() = "http://static.example/map-icons/${name.lowercase()}.png"
}
