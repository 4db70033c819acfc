/*
 * Converts a service grid DTO to the domain grid, keeping the title and converting each row in
 * order.
 */
package app.superapp.mapper

import app.superservice.ServiceGrid
import taxi.tap30.passenger.feature.superapp.data.model.ServiceGridDto
import taxi.tap30.passenger.feature.superapp.data.model.toRow

fun ServiceGridDto.toServiceGrid(): ServiceGrid = ServiceGrid(
    title = titleDto,
    rows = rowsDto.map { it.toRow() }
)
