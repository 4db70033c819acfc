/*
 * Holds a ride's edited destinations, receivers, return flag and optional kind of destination
 * change.
 */
package editride

import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place

data class EditedRideSettings(
    val destinations: List<Place>,
    val receivers: List<DeliveryContact>?,
    val hasReturn: Boolean?,
    val destinationChangeType: DestinationChangeType? = null
) {
    companion object {
        /**
         * NO_EDIT has empty destinations and receivers, and a null return flag and change type.
         */
        val NO_EDIT = EditedRideSettings(
            destinations = emptyList(),
            receivers = emptyList(),
            hasReturn = null
        )
    }
}
