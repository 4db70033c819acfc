package riderequestmapper

import ride.notification.toCoordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion
import taxi.tap30.passenger.domain.entity.riderequest.DalraTo
import taxi.tap30.passenger.domain.entity.riderequest.DalraToPlace
import taxi.tap30.riderequest.data.api.dto.DalraToDto
import taxi.tap30.riderequest.data.api.dto.DalraToPlaceDto
import taxi.tap30.riderequest.data.api.dto.RideRequestTopRecentSuggestionDto

/** Maps the suggested ride of the smart-location response to its domain form. */
fun DalraToDto.toDalraTo(): DalraTo =
    DalraTo(
        origin = origin.toDalraToPlace(),
        destination = destination.toDalraToPlace(),
    )

fun DalraToPlaceDto.toDalraToPlace(): DalraToPlace =
    DalraToPlace(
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
