package ride.notification

import taxi.tap30.api.AvailableServiceCategoriesRequestDto
import taxi.tap30.api.AvailableServiceCategoriesResponseDto
import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The location is sent as is.
 */
fun Coordinates.mapToAvailableServiceCategoriesRequestDto(): AvailableServiceCategoriesRequestDto =
    AvailableServiceCategoriesRequestDto(location = this)

/**
 * The available service types are kept in the order the server sent them.
 */
fun AvailableServiceCategoriesResponseDto.mapToAvailableServiceCategoriesData(): AvailableServiceCategoriesData =
    AvailableServiceCategoriesData(availableServiceCategories = availableServiceCategories)
