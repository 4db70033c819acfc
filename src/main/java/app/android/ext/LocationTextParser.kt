/*
 * Finds the last "number,number" pair in free text and returns it as latitude and longitude.
 */
package app.android.ext

import taxi.tap30.passenger.domain.entity.Coordinates
import java.util.regex.Pattern

object LocationTextParser {

    private val COORDINATES_PATTERN: Pattern = Pattern.compile("(\\d+)((.(\\d+))?)(,)(\\d+)((.(\\d+))?)")

    fun findLastLocationFromText(text: String?): Coordinates? {
        val matcher = COORDINATES_PATTERN.matcher(text)
        val matches = mutableListOf<String>()
        while (matcher.find()) {
            val match = matcher.group()
            matches.add(match)
        }

        // Throws when no pair matched; e.g. "from 35.7,51.4" yields Coordinates(35.7, 51.4).
        return matches.last().let {
            val latitude = it.split(',')[0].toDouble()
            val longitude = it.split(',')[1].toDouble()
            Coordinates(latitude, longitude)
        }
    }
}
