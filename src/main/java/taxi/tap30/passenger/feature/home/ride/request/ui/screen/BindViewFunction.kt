/*
 * Turns an already inflated root view into its ScreenRideRequestBinding through the generated bind
 * call; nothing is inflated here.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.view.View
import databinding.ScreenRideRequestBinding
import kotlin.jvm.functions.Function1

private object BindViewFunction : Function1<View, ScreenRideRequestBinding> {
    override fun invoke(it: View): ScreenRideRequestBinding {
        return (ScreenRideRequestBinding.bind(it))
    }
}
