/*
 * Maps a rating-config shortcut to its UI model by copying its title, description and icon URL
 * unchanged.
 */
package nps.model

import taxi.tap30.passenger.domain.entity.ridehistory.RideHistoryShortcutInRatingConfig

fun RideHistoryShortcutInRatingConfig.toUiModel(): NpsSupportShortcutUiModel {
    return NpsSupportShortcutUiModel(
        title = title,
        description = description,
        iconUrl = iconUrl
    )
}
