/*
 * Describes a ride suggestion button: an origin and a destination place, plus an optional icon and
 * style. The companion holds a fixed sample.
 */
package taldalia

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * iconUrl and style default to null, so callers can pass only the two places.
 */
data class RideSuggestionFabUiModel(
    val origin: RideSuggestionPlaceUiModel,
    val destination: RideSuggestionPlaceUiModel,
    val iconUrl: String? = null,
    val style: SuperAppRideSuggestionStyleUiModel? = null
) {
    /**
     * Fixed sample suggestion. iconUrl and style are left null, so it shows the unstyled case.
     */
    companion object {
        val mock = RideSuggestionFabUiModel(
            origin = RideSuggestionPlaceUiModel(
                title = "ونک",
                location = Coordinates(latitude = 35.757825, longitude = 51.409790)
            ),
            destination = RideSuggestionPlaceUiModel(
                title = "مهرآباد",
                location = Coordinates(latitude = 35.712105, longitude = 51.322313)
            )
        )
    }
}
