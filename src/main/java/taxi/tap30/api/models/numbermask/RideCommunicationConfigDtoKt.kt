/*
 * Converts the ride communication DTO into the domain config, keeping the enable flag and mapping
 * notifications in order.
 */
@file:JvmName("RideCommunicationConfigDtoKt")

package taxi.tap30.api.models.numbermask

import taxi.tap30.passenger.domain.entity.numbermask.RideCommunicationConfig

fun RideCommunicationConfigDto.toRideCommunicationConfig(): RideCommunicationConfig {
    // A missing notification list becomes an empty list, so the domain config never receives null.
    val safeNotifications = notifications?.map { it.toRideCommunicationNotification() } ?: emptyList()
    return RideCommunicationConfig(enable, safeNotifications)
}
