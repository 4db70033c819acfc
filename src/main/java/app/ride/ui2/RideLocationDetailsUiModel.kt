/*
 * Bundles a ride's origin with its ordered destinations in one Java-serializable value.
 */
package app.ride.ui2

import java.io.Serializable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.Place

data class RideLocationDetailsUiModel(
    val origin: Place,
    val destinations: ImmutableList<Place>,
) : Serializable {

    companion object {
        /**
         * Sample whose origin and single destination are both Place.fixture.
         */
        val fixture = RideLocationDetailsUiModel(
            origin = Place.fixture,
            destinations = persistentListOf(Place.fixture),
        )
    }
}
