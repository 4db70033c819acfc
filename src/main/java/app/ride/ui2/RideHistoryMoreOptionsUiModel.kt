/*
 * Carries a ride's date, origin and ordered destinations, and implements Java Serializable.
 */
package app.ride.ui2

import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch

internal data class RideHistoryMoreOptionsUiModel(
        val date: TimeEpoch,
        val origin: Place,
        val destinations: List<Place>,
) : Serializable {
    companion object {

        /**
         * Sample instance with one destination; TimeEpoch.now() is read once, when the companion
         * object is first initialized.
         */
        val fixture = RideHistoryMoreOptionsUiModel(
                TimeEpoch.now(),
                Place.fixture,
                listOf(
                        Place.fixture,
                ),
        )
    }
}
