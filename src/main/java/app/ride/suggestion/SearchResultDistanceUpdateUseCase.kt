/*
 * Returns a copy of a search result whose distance field holds the formatted distance from the
 * user's last fetched location to the result.
 */
package app.ride.suggestion

import app.search.model.SearchResultItem
import app.android.ext.distanceTo
import app.android.ext.toDistanceFormat
import app.android.ext.toLatLng
import location4.LocationProvider2 as LocationProvider
import ride.notification.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class SearchResultDistanceUpdateUseCase(
  private val userLocationDataStore: LocationProvider
) {
  fun execute(searchResultItem: SearchResultItem): SearchResultItem {
    // Falls back to an empty string when no location has been fetched yet or distanceTo returns
    // null, so distance is never null.
    val distanceToSearchResult = userLocationDataStore.lastFetchedLocation()?.let {
      val userLocation = it.toLatLng()
      val distance = (userLocation.let { routeStart ->
        routeStart.distanceTo(searchResultItem.location.toCoordinates().toLatLng())
      })?.toDistanceFormat()

      distance
    } ?: ""

    // copy keeps every other field of the item as it was.
    return searchResultItem.copy(distance = distanceToSearchResult)
  }
}
