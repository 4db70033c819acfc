package taldalia

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppRideSuggestionStyle
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestionPlace

/**
 * iconUrl and style come from the caller, not the suggestion. A null style stays null rather than
 * getting a default.
 */
fun RideSuggestion.toRideSuggestionFabUiModel(
    iconUrl: String? = null,
    style: SuperAppRideSuggestionStyle? = null
) =
    RideSuggestionFabUiModel(
        origin = origin.toRideSuggestionPlaceUiModel(),
        destination = destination.toRideSuggestionPlaceUiModel(),
        iconUrl = iconUrl,
        style = style?.toSuperAppRideSuggestionStyleUiModel()
    )

fun RideSuggestionPlace.toRideSuggestionPlaceUiModel(): RideSuggestionPlaceUiModel {
    return RideSuggestionPlaceUiModel(title, location)
}

/**
 * Copies the four color strings as they are, with no parsing or checking here.
 */
fun SuperAppRideSuggestionStyle.toSuperAppRideSuggestionStyleUiModel(): SuperAppRideSuggestionStyleUiModel {
    return SuperAppRideSuggestionStyleUiModel(
        textColor = textColor,
        borderColor = borderColor,
        backgroundGradientStartColor = backgroundGradientStartColor,
        backgroundGradientEndColor = backgroundGradientEndColor
    )
}
