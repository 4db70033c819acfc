/*
 * Maps a batch DTO to a domain batch, mapping every item and deriving an optional ride price
 * update from the ride request.
 */
package multirequest.mapper

import taxi.tap30.passenger.api.dto.multirequest.MultipleServiceBatchDto
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestRidePriceUpdate

fun MultipleServiceBatchDto.toMultipleServiceBatch(): MultiRequestBatch =
    MultiRequestBatch(
        services = services.map { it.toMultipleServiceBatchItem() },
        statusDetails = statusDetails,
        ridePriceUpdate =
            rideRequest?.passengerShare?.let {
                // Built only when both rideRequest and its passengerShare are non-null. The
                // discount can still be null on its own, so passengerShare 12000 with no discount
                // gives (12000, null).
                MultiRequestRidePriceUpdate(
                    passengerShare = it.toLong(),
                    discount = rideRequest?.discount?.toLong(),
                )
            },
    )
