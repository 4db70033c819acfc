/*
 * Builds the map's location pairs on demand. Each invoke reads the screen's nav-arg origin and
 * destinations, the selected service's pickup and dropoffs, and the view model's state, then hands
 * them all to createLocationPairs.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlin.jvm.internal.Lambda
import locationpair.LocationPair
import map.state.Loaded

internal class RidePreviewLocationPairsProvider(
  private val screen: RidePreviewScreen,
) : Lambda<LocationPair>(0), Function0<LocationPair> {

  override fun invoke(): LocationPair {
    val context = screen.requireContext()
    val origin = screen.navArgs().param.origin
    val destinations = screen.navArgs().param.destinations
    val service = screen.ridePreviewViewModel().currentSelectedService
    // With no selected service, pickup and dropoffs are null; null dropoffs are dropped, so the
    // list may be empty.
    val pickupLocation = service?.pickUpLocation
    val dropoffLocations = service?.dropOffLocations?.filterNotNull()
    // The flag is true only while torvaVex holds Loaded. The cast of currentState throws if it is
    // not a RidePreviewViewModel.State.
    return createLocationPairs(
      context,
      origin,
      destinations,
      pickupLocation,
      dropoffLocations,
      (screen.ridePreviewViewModel().torvaVex.value is Loaded),
      (screen.ridePreviewViewModel().currentState as RidePreviewViewModel.State).appServiceType,
    )
  }
}
