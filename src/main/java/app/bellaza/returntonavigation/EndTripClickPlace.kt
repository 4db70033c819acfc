/*
 * Serializable enum of end-trip click sources; entries encode as their names.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.EndTripClickPlace")
enum class EndTripClickPlace {
    END_TRIP_CLICK_PLACE_FROM_BOTTOM_SHEET,
    END_TRIP_CLICK_PLACE_FROM_EXIT_FROM_NAVIGATION_DIALOG,
    /**
     * Encodes under this serial name, not the Kotlin entry name.
     */
    @SerialName("END_TRIP_CLICK_PLACE_FROM_NOTIFICATION")
    END_TRIP_CLICK_PLACE_FROM_EXIT_FROM_NOTIFICATION
}
