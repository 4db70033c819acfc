/*
 * Builds a ChangeDestinationPlace by copying only a Place's address and location.
 */
package ride

import taxi.tap30.passenger.domain.entity.Place

fun Place.toChangeDestinationPlace(): ChangeDestinationPlace =
    ChangeDestinationPlace(address = this.address, location = this.location)
