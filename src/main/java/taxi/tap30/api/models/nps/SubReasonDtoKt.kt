/*
 * Maps a sub-reason DTO to the domain SubReason, passing key before text, unlike the DTO's field
 * order.
 */
@file:JvmName("SubReasonDtoKt")

package taxi.tap30.api.models.nps

import taxi.tap30.passenger.domain.entity.nps.SubReason

fun SubReasonDto.toSubReason(): SubReason {
    return SubReason(
        key,
        text
    )
}
