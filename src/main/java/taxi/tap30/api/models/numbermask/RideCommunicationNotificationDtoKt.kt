/*
 * Copies the four notification fields into RideCommunicationNotification by position, so the
 * constructor's parameter order must match.
 */
@file:JvmName("RideCommunicationNotificationDtoKt")

package taxi.tap30.api.models.numbermask

import taxi.tap30.passenger.domain.entity.numbermask.RideCommunicationNotification

fun RideCommunicationNotificationDto.toRideCommunicationNotification(): RideCommunicationNotification {
    return RideCommunicationNotification(key, title, text, imageUrl)
}
