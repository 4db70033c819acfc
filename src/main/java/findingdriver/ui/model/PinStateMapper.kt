/*
 * Converts the domain origin pin state into the UI PinState, and smart location icons into
 * drawable ids.
 */
package findingdriver.ui.model

import app.autoopen.OriginPinState
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.feature.findingdriver.R

/**
 * Copies the four fields one to one. The when is an expression with a single branch, so any added
 * subtype needs its own branch here.
 */
internal fun OriginPinState.toFindingDriverOriginPinStateUiModel() = when (this) {
    is OriginPinState.Origin -> PinState.Origin(
        nearbyFavoriteIcon = nearbyFavoriteIcon,
        nearbyFavoriteTitle = nearbyFavoriteTitle,
        isFavoriteCandidate = isFavoriteCandidate,
        place = place,
    )
}

internal fun SmartLocationIcon.toIconRes() = when (this) {
    SmartLocationIcon.HOME -> R.drawable.ic_map_suggestion_home_transparent
    SmartLocationIcon.WORK -> R.drawable.ic_map_suggestion_work_transparent
    // Every icon except HOME and WORK uses the generic favourite drawable; for example, AIRPORT
    // and STAR both map to it.
    SmartLocationIcon.HEART,
    SmartLocationIcon.UNIVERSITY,
    SmartLocationIcon.AIRPORT,
    SmartLocationIcon.OFFICE,
    SmartLocationIcon.SCHOOL,
    SmartLocationIcon.RECENT,
    SmartLocationIcon.STAR,
    -> R.drawable.ic_map_suggestion_favorite_transparent
}
