/*
 * Holds the pin's display state: title, optional suggestion icon, screen state and content
 * description label type.
 */
package app.mapselector

import app.address3.AddressLabelType
import app.ride.request.ScreenState
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationSuggestionIconType

data class SelectorPinContent(
    val title: PinTitle,
    val iconType: LocationSuggestionIconType?,
    val screenState: ScreenState,
    val contentDescriptionType: AddressLabelType
)
