/*
 * Converts smart locations between API DTOs and domain objects in both directions. The place goes
 * through the favorite mappers and the type through two enum mappers. Reading fills in a default
 * icon for favorites, while writing passes every field through and wraps the DTO in an add
 * request.
 */
package app.smartlocation

import favorite.mapper.mapToPlace
import favorite.mapper.mapToPlaceDto
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.api.AddSmartLocationRequestDto
import taxi.tap30.api.SmartLocationDto
import taxi.tap30.api.SmartLocationTypeDto

fun mapToSmartLocation(
        dto: SmartLocationDto,
): SmartLocation {
    // Favorites without an icon are given icon 7
    val iconId = if (dto.type == SmartLocationTypeDto.FAVORITE && dto.iconId == 0)
        7
    else
        dto.iconId

    // For example, a FAVORITE DTO with iconId 0 yields 7, while a SUGGESTION with iconId 0 keeps
    // 0.
    return SmartLocation(
            id = dto.id,
            place = mapToPlace(dto.place),
            title = dto.title,
            type = mapToSmartLocationType(dto.type),
            iconId = iconId,
    )
}

fun mapToSmartLocationRequestDto(smartLocation: SmartLocation): AddSmartLocationRequestDto {
    // No icon defaulting happens here, so a favorite read with icon 0 is sent back with icon 7.
    return AddSmartLocationRequestDto(
            SmartLocationDto(
                    id = smartLocation.id,
                    place = mapToPlaceDto(smartLocation.place),
                    title = smartLocation.title,
                    type = mapToSmartLocationTypeDto(smartLocation.type),
                    iconId = smartLocation.iconId,
            )
    )
}

fun mapToSmartLocationType(type: SmartLocationTypeDto): SmartLocationType {
    // With no else branch, adding a constant to the DTO type stops compilation until it is mapped.
    return when (type) {
        SmartLocationTypeDto.FAVORITE -> SmartLocationType.FAVORITE
        SmartLocationTypeDto.SUGGESTION -> SmartLocationType.SUGGESTION
        SmartLocationTypeDto.DESTINATION -> SmartLocationType.DESTINATION
    }
}

fun mapToSmartLocationTypeDto(smartLocationType: SmartLocationType): SmartLocationTypeDto {
    // Same exhaustive rule for the domain type.
    return when (smartLocationType) {
        SmartLocationType.DESTINATION -> SmartLocationTypeDto.DESTINATION
        SmartLocationType.SUGGESTION -> SmartLocationTypeDto.SUGGESTION
        SmartLocationType.FAVORITE -> SmartLocationTypeDto.FAVORITE
    }
}
