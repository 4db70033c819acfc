/*
 * Maps network DTOs to domain types; the SmartLocationDto conversion reuses the place and type
 * mappers below.
 */
package taxi.tap30.api

import app.profile2.DirectDebitConfig
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Place

fun DirectDebitAppConfigDto?.toDirectDebitConfig(): DirectDebitConfig? {
    // A null receiver and enable set to false both yield null; otherwise the five fields pass
    // through in this order.
    return this?.takeIf { it.enable }?.run {
        DirectDebitConfig(
            banks,
            maxTransactionAmounts,
            durations,
            maxDailyTransactionCounts,
            autoCharge
        )
    }
}

fun PlaceDto.toPlace() = Place(shortAddress, address, location)

/**
 * Used as an expression, so a new DTO constant without a branch won't compile.
 */
fun SmartLocationTypeDto.toType() = when (this) {
    SmartLocationTypeDto.SUGGESTION -> SmartLocationType.SUGGESTION
    SmartLocationTypeDto.FAVORITE -> SmartLocationType.FAVORITE
    SmartLocationTypeDto.DESTINATION -> SmartLocationType.DESTINATION
}

fun SmartLocationDto.toSmartLocation() =
    SmartLocation(id, place.toPlace(), title, type.toType(), iconId)
