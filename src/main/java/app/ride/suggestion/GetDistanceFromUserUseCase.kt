/*
 * Formats the distance from the user's last fetched location to a given coordinate as a display
 * string.
 */
package app.ride.suggestion

import app.android.ext.distanceTo
import app.android.ext.toDistanceFormat
import app.android.ext.toLatLng
import location4.LocationProvider2 as LocationProvider
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class GetDistanceFromUserUseCase(
  private val userLocationDataStore: LocationProvider
) {

  /**
   * Returns an empty string, never null, when no location has been fetched yet or distanceTo
   * yields null.
   */
  fun execute(coordinate: Coordinates): String {
    return userLocationDataStore.lastFetchedLocation()?.toLatLng()?.let { latLng ->
      latLng.distanceTo(coordinate.toLatLng())?.toDistanceFormat()
    }.orEmpty()
  }
}
