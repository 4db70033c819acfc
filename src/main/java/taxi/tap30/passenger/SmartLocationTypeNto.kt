/*
 * Lists the three categories a SmartLocationNto can carry in its type field.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

@Keep
enum class SmartLocationTypeNto {
    SUGGESTION,
    FAVORITE,
    DESTINATION
}
