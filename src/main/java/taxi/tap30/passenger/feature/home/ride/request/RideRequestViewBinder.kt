/*
 * Turns an inflated view into a RideRequestBinding; the shared INSTANCE lets callers reuse one
 * stateless binder instead of creating a new one.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.view.View
import c20.RideRequestBinding

class RideRequestViewBinder : (View) -> RideRequestBinding {
    override fun invoke(it: View): RideRequestBinding {
        return RideRequestBinding.bind(it)
    }

    companion object {
        @JvmField
        val INSTANCE = RideRequestViewBinder()
    }
}
