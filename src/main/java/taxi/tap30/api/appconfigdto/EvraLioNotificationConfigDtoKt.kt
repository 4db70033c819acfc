@file:JvmName("EvraLioNotificationConfigDtoKt")

package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.EvraLioNotificationConfig

/**
 * Only the threshold gets a fallback (null becomes 2); the text fields stay nullable.
 */
fun EvraLioNotificationConfigDto.toDomain(): EvraLioNotificationConfig {
    return EvraLioNotificationConfig(
        enable = enable,
        title = title,
        description = description,
        settingsHint = settingsHint,
        settingsHintThreshold = settingsHintThreshold ?: 2
    )
}
