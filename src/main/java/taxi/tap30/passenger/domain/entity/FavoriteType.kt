/*
 * Categories of favorite places, each with a lowercase label.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
enum class FavoriteType(val label: String) {
    REGULAR("others"),
    HOME("home"),
    WORK("work");

    companion object {
        /**
         * Matches enum constant names, not labels: "HOME" gives HOME, while "home" or any unknown
         * name gives REGULAR.
         */
        fun getValueByName(name: String) = entries.find { it.name == name } ?: REGULAR
    }
}
