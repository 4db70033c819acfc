/*
 * Turns a safety-mode config entry into the UI model, copying its key and text unchanged.
 */
package safety.confirmation.ui

import taxi.tap30.passenger.domain.entity.safety.SafetyModeConfig

fun SafetyModeConfig.toUiModel(): SafetyModeUiModel {
    return SafetyModeUiModel(
        key = key,
        text = text
    )
}
