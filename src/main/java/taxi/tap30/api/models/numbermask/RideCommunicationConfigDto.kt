/*
 * Converts the communication config DTO to its domain form and turns missing notifications into an
 * empty list.
 */
package taxi.tap30.api.models.numbermask

import taxi.tap30.passenger.domain.entity.numbermask.RideCommunicationConfig

fun RideCommunicationConfigDto.toRideCommunicationConfig() = RideCommunicationConfig(
    enable = enable,
    notifications = notifications?.map { it.toRideCommunicationNotification() } ?: emptyList()
)
