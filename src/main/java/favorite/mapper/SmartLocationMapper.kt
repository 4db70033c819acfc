/*
 * Converts peyk smart locations between API DTOs and domain objects, field by field. Reading goes
 * through mapToPeykFav, which hands its nested place to mapToPlace. Writing goes through
 * mapToPeykSmartLocationRequestDto, which wraps the fields in a request and hands the place to
 * mapToPlaceDto.
 */
package favorite.mapper

import taxi.tap30.PeykSmartLocation
import taxi.tap30.api.PlaceDto
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.feature.favorite.api.AddPeykSmartLocationDto
import taxi.tap30.passenger.feature.favorite.api.AddPeykSmartLocationRequestDto
import taxi.tap30.passenger.feature.favorite.api.PeykSmartLocationDto

fun mapToPeykFav(dto: PeykSmartLocationDto): PeykSmartLocation {
    return PeykSmartLocation(
        id = dto.id,
        title = dto.title,
        iconId = dto.iconId,
        fullName = dto.fullName,
        houseNumber = dto.houseNumber,
        houseUnit = dto.houseUnit,
        phoneNumber = dto.phoneNumber,
        place = mapToPlace(dto.place),
    )
}

/**
 * Unlike mapToPeykFav, this leaves out id and nests the remaining fields in an add request.
 */
fun mapToPeykSmartLocationRequestDto(smartLocation: PeykSmartLocation): AddPeykSmartLocationRequestDto {
    return AddPeykSmartLocationRequestDto(
        smartLocation = AddPeykSmartLocationDto(
            title = smartLocation.title,
            fullName = smartLocation.fullName,
            iconId = smartLocation.iconId,
            houseNumber = smartLocation.houseNumber,
            houseUnit = smartLocation.houseUnit,
            phoneNumber = smartLocation.phoneNumber,
            place = mapToPlaceDto(smartLocation.place),
        )
    )
}

/**
 * Copies address, short address and location only; mapToPlaceDto below does the reverse with the
 * same three fields.
 */
fun mapToPlace(placeDto: PlaceDto): Place {
    return Place(
        address = placeDto.address,
        shortAddress = placeDto.shortAddress,
        location = placeDto.location
    )
}

fun mapToPlaceDto(place: Place): PlaceDto {
    return PlaceDto(
        address = place.address,
        shortAddress = place.shortAddress,
        location = place.location
    )
}
