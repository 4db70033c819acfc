/*
 * Copies the silent-mode DTO into the domain SilentModeConfig unchanged, including a null
 * description.
 */
@file:JvmName("SilentModeConfigDtoKt")

package taxi.tap30.api.models.serviceoptions

import taxi.tap30.passenger.domain.entity.serviceoptions.SilentModeConfig

fun SilentModeConfigDto.toSilentModeConfig(): SilentModeConfig = SilentModeConfig(
    enable = enable,
    title = title,
    description = description
)
