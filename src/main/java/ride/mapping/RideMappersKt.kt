package ride.mapping

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.quest.GetEvraLioStatusRequest

/**
 * Keeps destinations in ride order and sends only their locations plus the service key.
 */
fun Ride.toGetEvraLioStatusRequest() =
    GetEvraLioStatusRequest(
        origin.location,
        destinations.map { it.location },
        serviceKey
    )
