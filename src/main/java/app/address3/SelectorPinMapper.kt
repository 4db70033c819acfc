/*
 * Converts a SelectorPinContent into the SelectorPinContentUiModel that the pin view consumes.
 * toUiModel is the entry point. It resolves the title through PinTitle.toStringResource, which
 * falls back to toDefaultTitleResource for PinTitle.None. It also maps the optional icon type to a
 * drawable and derives the pin state from the screen state. The touch flag comes from the caller,
 * not from the content.
 */
package app.address3

import app.mapselector.SelectorPinContent
import app.mapselector.PinTitle
import app.ride.request.ScreenState
import app.architecture.StringResource
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationSuggestionIconType
import taxi.tap30.riderequest.R

/**
 * Favorite and None give no default title, so a PinTitle.None on those screens leaves the UI model
 * title null.
 */
fun toDefaultTitleResource(screenState: ScreenState) = when (screenState) {
    ScreenState.Origin -> StringResource.IdStringResource(R.string.origin)
    ScreenState.Destination -> StringResource.IdStringResource(R.string.destination)
    ScreenState.Favorite -> null
    ScreenState.None -> null
}

fun toSelectorPinState(
    screenState: ScreenState
) = when (screenState) {
    ScreenState.Origin -> SelectorPinState.OriginPinState
    // Both counts are fixed at zero here. With destinationsSize 0, getSelectedLocationPinTitle
    // skips the ordinal and shows the given title or the plain destination string.
    ScreenState.Destination -> SelectorPinState.DestinationPinState(0, 0)
    ScreenState.Favorite -> SelectorPinState.FavoritePinState
    // None shares the origin pin state, but its default title from toDefaultTitleResource stays
    // null.
    ScreenState.None -> SelectorPinState.OriginPinState
}

/**
 * The three history and personalized suggestion types all share the recent-search drawable.
 */
fun LocationSuggestionIconType.toSelectorPinIcon() = when (this) {
    LocationSuggestionIconType.RecentSearchHistory,
    LocationSuggestionIconType.PersonalizedOriginSuggestion,
    LocationSuggestionIconType.PersonalizedDestinationSuggestion -> R.drawable.ic_map_suggestion_recent_transparent

    LocationSuggestionIconType.GeneralOriginSuggestion -> R.drawable.ic_map_suggestion_public_transparent
    LocationSuggestionIconType.Home -> R.drawable.ic_map_suggestion_home_transparent
    LocationSuggestionIconType.Work -> R.drawable.ic_map_suggestion_work_transparent
    LocationSuggestionIconType.Favorite -> R.drawable.ic_map_suggestion_favorite_transparent
}

internal fun PinTitle.toStringResource(screenState: ScreenState): StringResource? = when (this) {
    is PinTitle.None -> toDefaultTitleResource(screenState)
    is PinTitle.SuggestedLocation -> StringResource.TextStringResource(text)
    is PinTitle.UserLocation -> StringResource.IdStringResource(R.string.you_are_here)
}

/**
 * touchingMap passes through unchanged, and iconId is null exactly when iconType is null.
 */
internal fun SelectorPinContent.toUiModel(touchingMap: Boolean): SelectorPinContentUiModel {
    return SelectorPinContentUiModel(
        title = title.toStringResource(screenState),
        contentDescriptionType = contentDescriptionType,
        iconId = iconType?.toSelectorPinIcon(),
        isTouchingMap = touchingMap,
        state = toSelectorPinState(screenState)
    )
}
