/*
 * Converts the widget DTO and its nested polling block into the domain SuperAppActivityWidget
 * types.
 */
package taxi.tap30.api.models

import taxi.tap30.passenger.domain.entity.SuperAppActivityWidget

/**
 * Missing polling stays null, while missing text falls back to the text of
 * SuperAppActivityWidget.default.
 */
fun SuperAppActivityWidgetDto.toDomain() = SuperAppActivityWidget(
    enable = enable,
    cabEnabled = cabEnabled,
    polling = polling?.toDomain(),
    multiWidgetText = multiWidgetText ?: SuperAppActivityWidget.default.multiWidgetText,
)

/**
 * Copies both polling fields unchanged.
 */
private fun SuperAppActivityWidgetDto.PollingConfigDto.toDomain() = SuperAppActivityWidget.PollingConfig(
    enable = enable,
    intervalMillis = intervalMillis,
)
