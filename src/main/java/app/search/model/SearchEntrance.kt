/*
 * A search entrance identified by id, with a title and a location.
 */
package app.search.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class SearchEntrance(val id: String, val title: String, val location: Coordinates)
