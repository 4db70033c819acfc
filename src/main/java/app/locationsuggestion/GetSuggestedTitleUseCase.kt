/*
 * Builds the title shown on the map selector pin for a camera position. A title passed in wins
 * outright. Otherwise the suggestions within 5 of the camera are searched in a fixed priority.
 * When none match, the pin shows the user-location title if the last user location is that close,
 * and no title otherwise. Results built from a suggestion carry that suggestion's title and icon.
 */
package app.locationsuggestion

import app.address3.AddressLabelType
import app.mapselector.SelectorPinContent
import app.mapselector.PinTitle
import app.ride.request.ScreenState
import app.state4.RideRequestSuggestionsRepository
import location.picker.ui.getNearestFavorite
import location.picker.ui.getNearestGeneralSuggestion
import location.picker.ui.getNearestPersonalDestinationSuggestion
import location.picker.ui.getNearestPersonalOriginSuggestion
import location.picker.ui.getNearestRecentSuggestion
import location.picker.ui.isCloseToCameraPosition
import com.zalrerex.cartographer.LatLng
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestion

class GetSuggestedTitleUseCase(
    private val suggestionRepository: RideRequestSuggestionsRepository,
    private val userLocationStore: LocationProvider2
) {

    fun execute(
        cameraPosition: LatLng,
        screenState: ScreenState,
        title: String?
    ): SelectorPinContent {
        // An explicit title is shown as given, with no icon, and is labeled as a suggested title.
        if (title != null) {
            return SelectorPinContent(
                title = PinTitle.SuggestedLocation(text = title),
                iconType = null,
                screenState = screenState,
                contentDescriptionType = AddressLabelType.SuggestedTitle
            )
        }

        val suggestions = suggestionRepository.rideRequestLocationSuggestions

        // Favorites are checked first and are the only suggestion-based result labeled
        // SuggestedTitle. Every later match gets ShortAddress through buildResult's default.
        val nearestFavorite = suggestions?.getNearestFavorite(cameraPosition, 5)
        nearestFavorite?.let {
            return buildResult(
                suggestion = it,
                screenState = screenState,
                addressLabelType = AddressLabelType.SuggestedTitle
            )
        }

        // takeIf turns the suggestions into null off origin screens, so personal origin
        // suggestions count only on origin screens. The same pattern limits personal destination
        // suggestions to destination screens.
        val nearestPersonalOriginSuggestion =
            suggestions?.takeIf { screenState.isOrigin() }
                ?.getNearestPersonalOriginSuggestion(cameraPosition, 5)
        if (nearestPersonalOriginSuggestion != null) {
            return buildResult(nearestPersonalOriginSuggestion, screenState)
        }

        val nearestPersonalDestinationSuggestion =
            suggestions?.takeIf { screenState.isDestination() }
                ?.getNearestPersonalDestinationSuggestion(cameraPosition, 5)
        if (nearestPersonalDestinationSuggestion != null) {
            return buildResult(nearestPersonalDestinationSuggestion, screenState)
        }

        // Recent suggestions apply on any screen state.
        val nearestRecentSuggestion =
            suggestions?.getNearestRecentSuggestion(cameraPosition, 5)
        if (nearestRecentSuggestion != null) {
            return buildResult(nearestRecentSuggestion, screenState)
        }

        // General suggestions come last among the suggestions and only on origin screens. A null
        // suggestions object skips every lookup and goes straight to the user-location check.
        val nearestGeneralSuggestion =
            suggestions?.takeIf { screenState.isOrigin() }
                ?.getNearestGeneralSuggestion(cameraPosition, 5)
        if (nearestGeneralSuggestion != null) {
            return buildResult(nearestGeneralSuggestion, screenState)
        }

        // With no stored last location, the result is PinTitle.None.
        val userLastLocation = userLocationStore.lastLocation()
        return when {
            userLastLocation != null && userLastLocation.isCloseToCameraPosition(
                cameraPosition,
                5
            ) -> {
                SelectorPinContent(
                    title = PinTitle.UserLocation,
                    iconType = null,
                    screenState = screenState,
                    contentDescriptionType = AddressLabelType.ShortAddress
                )
            }

            else -> {
                SelectorPinContent(
                    title = PinTitle.None,
                    iconType = null,
                    screenState = screenState,
                    contentDescriptionType = AddressLabelType.ShortAddress
                )
            }
        }
    }

    /**
     * Copies the suggestion's title and icon into the pin content. The label type defaults to
     * ShortAddress.
     */
    private fun buildResult(
        suggestion: RideRequestLocationSuggestion,
        screenState: ScreenState,
        addressLabelType: AddressLabelType = AddressLabelType.ShortAddress
    ): SelectorPinContent {
        return SelectorPinContent(
            title = PinTitle.SuggestedLocation(text = suggestion.title),
            iconType = suggestion.iconType,
            screenState = screenState,
            contentDescriptionType = addressLabelType
        )
    }

}
