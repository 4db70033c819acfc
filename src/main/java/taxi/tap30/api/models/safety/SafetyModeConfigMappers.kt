/*
 * Copies both DTO fields unchanged into the domain SafetyModeConfig, and JvmName sets the
 * Java-facing class name.
 */
@file:JvmName("SafetyModeConfigDtoKt")

package taxi.tap30.api.models.safety

import taxi.tap30.passenger.domain.entity.safety.SafetyModeConfig

fun SafetyModeConfigDto.toSafetyModeConfig(): SafetyModeConfig = SafetyModeConfig(
    key = key,
    text = text
)
