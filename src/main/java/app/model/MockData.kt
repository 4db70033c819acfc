package app.model

import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/**
 * Defaults to 0,0 so tests set only the fields they care about.
 */
fun mockCoordinate(latitude: Double = 0.0, longitude: Double = 0.0) = Coordinates(
    latitude = latitude, longitude = longitude
)

fun mockPlace(
    shortAddress: String = "short address",
    address: String = "address",
    location: Coordinates = mockCoordinate()
): Place = Place(
    shortAddress = shortAddress,
    address = address,
    location = location
)

/**
 * Title is always "title"; only id, place and the icon id (customIcon) can vary.
 */
fun mockFavorite(
    id: Int = 0, place: Place = mockPlace(), customIcon: Int = 0
) =
    SmartLocation(id, place, "title", iconId = customIcon)
