package app.ride.suggestion

import app.search.model.SearchResultItem
import geo.distanceTo
import app.android.ext.toDistanceFormat
import geo.toLatLng
import app.location.repository.LocationProvider
import mapper.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchResultDistanceUpdateUseCase(
  private val userLocationDataStore: LocationProvider
) {
  /**
   * Only the distance changes; it is blank when no location has been fetched, and every other
   * field is copied over.
   */
  fun execute(searchResultItem: SearchResultItem): SearchResultItem {
    val distanceToSearchResult = userLocationDataStore.lastFetchedLocation()?.let {
      val userLocation = it.toLatLng()
      val distance = (userLocation.let { routeStart ->
        routeStart.distanceTo(searchResultItem.location.toCoordinates().toLatLng())
      }).toDistanceFormat()

      distance
    } ?: ""

    return searchResultItem.copy(distance = distanceToSearchResult)
  }
}
