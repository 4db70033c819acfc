/*
 * Turns a super-app component DTO into either a grid card or a tile card, and resolves
 * service-type strings into AppServiceType values. The component mapper first picks the card kind,
 * then calls toServiceTypeOrDefault with the matching isGrid flag. As a result, an unknown key
 * becomes a Grid type on grid cards and Others on tile cards. toServiceTypeOrCab is a narrower
 * lookup that sends every unmatched key to Cab.
 */
package app.superapp.mapper

import app.superservice.GridComponent
import app.superservice.SuperServiceCard
import app.superservice.TileComponent
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppComponentDto
import taxi.tap30.passenger.feature.superapp.data.model.toBadge
import taxi.tap30.passenger.feature.superapp.data.model.toRow

fun SuperAppComponentDto.toSuperAppComponent(): SuperServiceCard {
    // The match is exact and case-sensitive, so "grid" or any other value takes the tile path.
    val isGridNode = nodeTypeDto == "GRID"

    // A GRID node whose rows are null is still mapped as a tile, so a grid card is only built when
    // there are rows to convert.
    return if (isGridNode && rows != null) {
        // serviceKey keeps the raw string while serviceType is resolved; for example, "FOOD" gives
        // AppServiceType.Grid("FOOD") here. A null rotationEnabled becomes false.
        GridComponent(
            serviceType = serviceTypeDto.toServiceTypeOrDefault(isGrid = true),
            title = titleDto,
            description = descriptionDto,
            image = imageDto,
            status = statusDto,
            isCoreService = isCoreService,
            rotationEnabled = rotationEnabled ?: false,
            badge = badgeDto?.toBadge(),
            callToActionLink = callToActionLink,
            serviceKey = serviceTypeDto,
            rows = rows.map { it.toRow() }
        )
    } else {
        // This branch carries the same fields as the grid branch but has no rows. An unknown key
        // such as "FOOD" resolves to Tile.Others here.
        TileComponent(
            serviceType = serviceTypeDto.toServiceTypeOrDefault(isGrid = false),
            title = titleDto,
            description = descriptionDto,
            image = imageDto,
            status = statusDto,
            isCoreService = isCoreService,
            rotationEnabled = rotationEnabled ?: false,
            badge = badgeDto?.toBadge(),
            callToActionLink = callToActionLink,
            serviceKey = serviceTypeDto,
        )
    }
}


/**
 * There is no "CAB" or "CALBEVAN" branch. These and any unknown or differently cased value fall
 * through to Cab.
 */
fun String.toServiceTypeOrCab(): AppServiceType {
    return when (this) {
        "INTER_CITY" -> AppServiceType.Tile.InterCity
        "PREBOOK" -> AppServiceType.Tile.Prebook
        "PAKRO" -> AppServiceType.Tile.Pakro
        "DELIVERY" -> AppServiceType.Tile.Delivery
        else -> AppServiceType.Tile.Cab
    }
}

/**
 * Known keys always map to a Tile type, even when isGrid is true. Only unmatched keys depend on
 * the flag: they become a Grid carrying the raw string, or Tile.Others.
 */
fun String.toServiceTypeOrDefault(isGrid: Boolean = false): AppServiceType {
    return when (this) {
        "CAB" -> AppServiceType.Tile.Cab
        "INTER_CITY" -> AppServiceType.Tile.InterCity
        "PREBOOK" -> AppServiceType.Tile.Prebook
        "PAKRO" -> AppServiceType.Tile.Pakro
        "DELIVERY" -> AppServiceType.Tile.Delivery
        "CALBEVAN" -> AppServiceType.Tile.Calbevan
        else -> if (isGrid) AppServiceType.Grid(this) else AppServiceType.Tile.Others
    }
}
