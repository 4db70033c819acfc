/*
 * Runs once the map is ready. On a first load it closes the two tap-to-display timing events. It
 * then stores the first-load flag on the screen and, if a ride-locations deep link is pending,
 * moves the origin to that link's origin.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlin.jvm.internal.Lambda
import map.MapController
import performance.PerformanceEvent
import performance.PerformanceTracker
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class RideRequestScreenApplyOnMapAction(
    private val isFirstLoad: Boolean,
    private val screen: RideRequestScreen
) :
    Lambda<Unit>(1), Function1<MapController, Unit> {
    override fun invoke(mapController: MapController) {
        if (isFirstLoad) {
            PerformanceTracker.endEvent(PerformanceEvent.TTP_CAB_CLICK)
            PerformanceTracker.endEvent(PerformanceEvent.TTP_FAV_CLICK)
        }
        // Written on every call, not only first loads, so a later call with false clears the flag
        // a first load set.
        screen.isFirstLoad = isFirstLoad
        val deepLink = screen.deepLinkManager.currentDeepLink()
        // Other deep link kinds, and a ride-locations link with a null origin, leave the origin
        // unchanged.
        if (deepLink is DeepLinkDefinition.RideLocationsSelected) {
            val origin = deepLink.origin
            if (origin != null) {
                screen.selectOriginFromMap(origin, false)
            }
        }
    }
}
