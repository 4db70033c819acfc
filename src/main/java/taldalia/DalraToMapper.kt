package taldalia

import taxi.tap30.passenger.domain.entity.appconfig.SuperAppDalraToStyle
import taxi.tap30.passenger.domain.entity.riderequest.DalraTo
import taxi.tap30.passenger.domain.entity.riderequest.DalraToPlace

/**
 * iconUrl and style come from the caller, not the suggestion. A null style stays null rather than
 * getting a default.
 */
fun DalraTo.toDalraToFabUiModel(
    iconUrl: String? = null,
    style: SuperAppDalraToStyle? = null
) =
    DalraToFabUiModel(
        origin = origin.toDalraToPlaceUiModel(),
        destination = destination.toDalraToPlaceUiModel(),
        iconUrl = iconUrl,
        style = style?.toSuperAppDalraToStyleUiModel()
    )

fun DalraToPlace.toDalraToPlaceUiModel(): DalraToPlaceUiModel {
    return DalraToPlaceUiModel(title, location)
}

/**
 * Copies the four color strings as they are, with no parsing or checking here.
 */
fun SuperAppDalraToStyle.toSuperAppDalraToStyleUiModel(): SuperAppDalraToStyleUiModel {
    return SuperAppDalraToStyleUiModel(
        textColor = textColor,
        borderColor = borderColor,
        backgroundGradientStartColor = backgroundGradientStartColor,
        backgroundGradientEndColor = backgroundGradientEndColor
    )
}
