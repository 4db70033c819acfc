/*
 * A search selection taken from a search result, carrying that result's id and location.
 */
package app.search.model

import taxi.tap30.passenger.domain.entity.Coordinates

data class PreselectedFromSearch(val searchResultId: String, override val selectedLocation: Coordinates) : SearchSelection()
