/*
 * Pairs a search result's string id with its map coordinates as an immutable value.
 */
package ridepreview

import taxi.tap30.passenger.domain.entity.Coordinates

data class SearchResult(
  val id: String,
  val location: Coordinates,
)
