package pickuproute

import ir.sollafen.pickuproute.api.dto.RideRoutingRideStateDto
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Mapper for Pickup Routing DTOs to Domain models
 * Extension functions on DTO for Domain entities
 */

fun RideRoutingRideStateDto.toRideStatus(): RideStatus {
    // Exhaustive when without else, so a new DTO state fails to compile until it is mapped here.
    return when (this) {
        RideRoutingRideStateDto.PickUp -> RideStatus.DRIVER_ASSIGNED
        RideRoutingRideStateDto.GallaRo -> RideStatus.ON_BOARD
    }
}
