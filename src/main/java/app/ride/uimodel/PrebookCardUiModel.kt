/*
 * Render-ready prebook card. countdownText is null once no remaining time is shown.
 */
package app.ride.uimodel

import app.architecture.StringResource
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class PrebookCardUiModel(
    val route: StringResource,
    val prebookTime: TimeEpoch,
    val countdownText: StringResource?,
)
