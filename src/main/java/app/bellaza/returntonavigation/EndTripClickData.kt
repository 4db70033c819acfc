/*
 * Serializable record tying an end-trip click to its trip and to the place it came from.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

@Serializable
data class EndTripClickData(
    val tripId: String,
    val endTripClickPlace: EndTripClickPlace
){
    companion object {
        /**
         * Shared sample instance, created once with the companion, using the bottom-sheet click
         * place.
         */
        val mock = EndTripClickData(
            tripId = "",
            endTripClickPlace = EndTripClickPlace.END_TRIP_CLICK_PLACE_FROM_BOTTOM_SHEET
        )
    }
}
