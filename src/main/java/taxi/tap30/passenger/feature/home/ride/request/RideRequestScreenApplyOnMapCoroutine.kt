/*
 * Suspending entry point that asks the screen's map state to run a
 * RideRequestScreenApplyOnMapAction built from the given first-load flag and this same screen.
 */
package taxi.tap30.passenger.feature.home.ride.request

class RideRequestScreenApplyOnMapCoroutine(
    private val screen: RideRequestScreen
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isFirstLoad: Boolean) {
        screen.mapState.applyOnMap(RideRequestScreenApplyOnMapAction(isFirstLoad, screen))
    }
}
