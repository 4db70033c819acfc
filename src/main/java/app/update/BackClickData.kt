/*
 * Serializable pairing of a trip id with the place a back click came from, encoded under a fixed
 * serial name.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.BackClickData")
data class BackClickData(
    val tripId: String,
    val backClickPlace: BackClickPlace
) {

    companion object {

        /**
         * Sample value with an empty trip id.
         */
        public val mock: BackClickData = BackClickData(
            tripId = "",
            backClickPlace = BackClickPlace.BACK_CLICK_PLACE_FROM_EXIT_FROM_NAVIGATION_DIALOG
        )
    }
}
