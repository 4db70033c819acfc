/*
 * Turns an already inflated View into a RideRequestBinding via RideRequestBinding.bind, as one
 * stateless function object.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.view.View
import databinding.RideRequestBinding

object LayoutBinder : Function1<View, RideRequestBinding> {
    override fun invoke(view: View): RideRequestBinding {
        return RideRequestBinding.bind(view)
    }
}
