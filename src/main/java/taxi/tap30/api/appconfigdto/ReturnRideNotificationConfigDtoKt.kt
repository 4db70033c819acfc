/*
 * Maps the return-ride notification DTO to its domain config, copying fields as they are.
 */
@file:JvmName("ReturnRideNotificationConfigDtoKt")

package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.ReturnRideNotificationConfig

fun ReturnRideNotificationConfigDto.toDomain(): ReturnRideNotificationConfig {
    return ReturnRideNotificationConfig(
        enable = enable,
        title = title,
        description = description,
        settingsHint = settingsHint,
        settingsHintThreshold = settingsHintThreshold ?: 2
    )
}
