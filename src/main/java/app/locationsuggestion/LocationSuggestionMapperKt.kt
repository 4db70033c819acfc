/*
 * Converts ride-request location suggestion DTOs into domain models, and domain suggestions into
 * map pin types. Icon types and noise statuses map one-to-one through exhaustive when expressions,
 * so a new enum constant needs a new branch before this compiles. The two update functions merge a
 * fresh origin or destination response into an existing suggestions object. When there is none,
 * they build a new one, and the fields for the other side are left null.
 */
package app.locationsuggestion

import app.mapselector.MapSuggestion
import ride.notification.toCoordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationSuggestionIconType
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestion
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.riderequest.data.api.dto.DestinationSuggestionResponseDto
import taxi.tap30.riderequest.data.api.dto.LocationNoiseStatusDto
import taxi.tap30.riderequest.data.api.dto.LocationSuggestionIconTypeDto
import taxi.tap30.riderequest.data.api.dto.OriginSuggestionResponseDto
import taxi.tap30.riderequest.data.api.dto.RideRequestLocationSuggestionDto

fun LocationSuggestionIconTypeDto.toLocationSuggestionIconType(): LocationSuggestionIconType {
    return when (this) {
        LocationSuggestionIconTypeDto.RecentSearchHistory -> LocationSuggestionIconType.RecentSearchHistory
        LocationSuggestionIconTypeDto.PersonalizedOriginSuggestion -> LocationSuggestionIconType.PersonalizedOriginSuggestion
        LocationSuggestionIconTypeDto.PersonalizedDestinationSuggestion -> LocationSuggestionIconType.PersonalizedDestinationSuggestion
        LocationSuggestionIconTypeDto.GeneralOriginSuggestion -> LocationSuggestionIconType.GeneralOriginSuggestion
        LocationSuggestionIconTypeDto.Home -> LocationSuggestionIconType.Home
        LocationSuggestionIconTypeDto.Work -> LocationSuggestionIconType.Work
        LocationSuggestionIconTypeDto.Favorite -> LocationSuggestionIconType.Favorite
    }
}

/**
 * Used for origin and destination entries alike. The location goes through toCoordinates, the icon
 * type through toLocationSuggestionIconType, and the title is copied unchanged.
 */
fun RideRequestLocationSuggestionDto.toOriginSuggestion(): RideRequestLocationSuggestion {
    return RideRequestLocationSuggestion(
        location = this.location.toCoordinates(),
        title = this.title,
        iconType = this.iconType.toLocationSuggestionIconType(),
    )
}


/**
 * Maps the noise status carried by OriginSuggestionResponseDto, and each DTO constant has a domain
 * constant of the same name.
 */
fun LocationNoiseStatusDto.toOriginSuggestionStatus(): LocationNoiseStatus {
    return when (this) {
        LocationNoiseStatusDto.Precise -> LocationNoiseStatus.Precise
        LocationNoiseStatusDto.Noisy -> LocationNoiseStatus.Noisy
        LocationNoiseStatusDto.Unknown -> LocationNoiseStatus.Unknown
    }
}

/**
 * The pin subtype is chosen from iconType alone. GeneralOriginSuggestion becomes
 * MapSuggestion.GeneralSuggestion and RecentSearchHistory becomes Recent, while the other
 * constants keep their names. Every branch converts the location with toLatLng.
 */
fun RideRequestLocationSuggestion.toSuggestedMapPinsType(): MapSuggestion {
    return when (this.iconType) {
        LocationSuggestionIconType.RecentSearchHistory -> MapSuggestion.Recent(
            this.location.toLatLng()
        )

        LocationSuggestionIconType.PersonalizedOriginSuggestion -> MapSuggestion.PersonalizedOriginSuggestion(
            this.location.toLatLng()
        )

        LocationSuggestionIconType.PersonalizedDestinationSuggestion -> MapSuggestion.PersonalizedDestinationSuggestion(
            this.location.toLatLng()
        )

        LocationSuggestionIconType.GeneralOriginSuggestion -> MapSuggestion.GeneralSuggestion(
            this.location.toLatLng()
        )

        LocationSuggestionIconType.Home -> MapSuggestion.Home(this.location.toLatLng())
        LocationSuggestionIconType.Work -> MapSuggestion.Work(this.location.toLatLng())
        LocationSuggestionIconType.Favorite -> MapSuggestion.Favorite(this.location.toLatLng())
    }
}

/**
 * With an existing value, only personalizedDestinationSuggestion changes, and the origin lists and
 * noise status are kept. With null, the new object gets Unknown noise status and null for every
 * origin-side list. For example, a response with two entries yields a list of two suggestions in
 * either case.
 */
fun RideRequestLocationSuggestions?.updateDestinationSuggestions(
    suggestions: DestinationSuggestionResponseDto
): RideRequestLocationSuggestions {
    return this?.copy(
        personalizedDestinationSuggestion =
        suggestions.destinationSuggestion.map { origin ->
            origin.toOriginSuggestion()
        },
    ) ?: RideRequestLocationSuggestions(
        locationNoiseStatus = LocationNoiseStatus.Unknown,
        personalizedOriginSuggestion = null,
        personalizedDestinationSuggestion = suggestions.destinationSuggestion.map { origin ->
            origin.toOriginSuggestion()
        },
        generalOriginSuggestion = null,
        recentSearchHistory = null,
        favorites = null,
    )
}

/**
 * With an existing value, the noise status and every origin-side list are replaced, while
 * personalizedDestinationSuggestion is kept. With null, destination suggestions start as null. An
 * empty list in the response replaces any earlier list with an empty one rather than keeping the
 * old entries.
 */
fun RideRequestLocationSuggestions?.updateOriginSuggestions(
    originSuggestions: OriginSuggestionResponseDto
): RideRequestLocationSuggestions {
    return this?.copy(
        locationNoiseStatus = originSuggestions.locationNoiseStatus.toOriginSuggestionStatus(),
        personalizedOriginSuggestion = originSuggestions.personalizedOriginSuggestion.map { origin ->
            origin.toOriginSuggestion()
        },
        generalOriginSuggestion = originSuggestions.generalOriginSuggestion.map { origin ->
            origin.toOriginSuggestion()
        },
        recentSearchHistory = originSuggestions.recentSearchHistory.map { origin ->
            origin.toOriginSuggestion()
        },
        favorites = originSuggestions.favorites.map { origin ->
            origin.toOriginSuggestion()
        },
    ) ?: RideRequestLocationSuggestions(
        locationNoiseStatus = originSuggestions.locationNoiseStatus.toOriginSuggestionStatus(),
        personalizedOriginSuggestion = originSuggestions.personalizedOriginSuggestion.map { origin ->
            origin.toOriginSuggestion()
        },
        personalizedDestinationSuggestion = null,
        generalOriginSuggestion = originSuggestions.generalOriginSuggestion.map { origin ->
            origin.toOriginSuggestion()
        },
        recentSearchHistory = originSuggestions.recentSearchHistory.map { origin ->
            origin.toOriginSuggestion()
        },
        favorites = originSuggestions.favorites.map { origin ->
            origin.toOriginSuggestion()
        },
    )
}
