/*
 * Marks the screen's origin as ready when a dismissal ends, whether it was cancelled or finished,
 * so both outcomes behave the same.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import listener.DismissListener

private class RideRequestDismissListener(private val screen: RideRequestScreen) : DismissListener {

    override fun onCancel() {
        screen.originReady.value = true
    }

    override fun onFinish() {
        screen.originReady.value = true
    }
}
