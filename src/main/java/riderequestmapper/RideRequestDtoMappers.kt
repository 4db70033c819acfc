/*
 * Converts ride-request DTOs to domain entities. A suggested ride maps both its origin and its
 * destination through toRideSuggestionPlace. A top recent suggestion converts its location with
 * toCoordinates and reads a null favorite eligibility as false.
 */
package riderequestmapper

import ride.notification.toCoordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestionPlace
import taxi.tap30.riderequest.data.api.dto.RideSuggestionDto
import taxi.tap30.riderequest.data.api.dto.RideSuggestionPlaceDto
import taxi.tap30.riderequest.data.api.dto.RideRequestTopRecentSuggestionDto

/** Maps the suggested ride of the smart-location response to its domain form. */
fun RideSuggestionDto.toRideSuggestion(): RideSuggestion =
    RideSuggestion(
        origin = origin.toRideSuggestionPlace(),
        destination = destination.toRideSuggestionPlace(),
    )

/**
 * Copies title and location as they are; unlike the top recent suggestion's location, this one is
 * not converted.
 */
fun RideSuggestionPlaceDto.toRideSuggestionPlace(): RideSuggestionPlace =
    RideSuggestionPlace(
        title = title,
        location = location,
    )

/** A missing favorite eligibility reads as not eligible. */
fun RideRequestTopRecentSuggestionDto.toRideRequestTopRecentSuggestion(): RideRequestTopRecentSuggestion =
    RideRequestTopRecentSuggestion(
        location = location.toCoordinates(),
        title = title,
        iconUrl = iconUrl,
        isEligibleForFavorite = isEligibleForFavorite ?: false,
    )
