/*
 * Converts domain pre-booking, place and price entities into their datastore counterparts, with
 * the pre-booking mapper calling the place and price mappers for its nested fields.
 */
package app.datastore.mapper

import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook

fun EstimatedPrice.toDataStoreEstimatedPrice(): taxi.tap30.passenger.datastore.EstimatedPrice {
    return taxi.tap30.passenger.datastore.EstimatedPrice(
        minPrice = minPrice,
        maxPrice = maxPrice,
    )
}

fun Place.toDataStorePlace(): taxi.tap30.passenger.datastore.Place {
    return taxi.tap30.passenger.datastore.Place(
        shortAddress = shortAddress,
        address = address,
        location = location
    )
}

/**
 * The domain reserved time is stored as the reserved time; the payment method is not stored.
 */
fun PreBook.toDataStorePrebookModel() = Prebook(
    id = id,
    origin = origin.toDataStorePlace(),
    destinations = destinations.map { it.toDataStorePlace() },
    reservedTime = reservedTime,
    estimatedPrice = estimatedPrice.toDataStoreEstimatedPrice(),
)
