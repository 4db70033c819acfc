/*
 * Pairs a search result's string id with its map coordinates.
 */
package app.ride.ui

import taxi.tap30.passenger.domain.entity.Coordinates

data class SearchResult(
  val id: String,
  val location: Coordinates
)
