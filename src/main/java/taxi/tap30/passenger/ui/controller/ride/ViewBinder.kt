/*
 * Shared stateless function that binds an already inflated in-ride screen view to its
 * ScreenInRideBinding.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import databinding.ScreenInRideBinding

internal object ViewBinder : (View) -> ScreenInRideBinding {
    override fun invoke(it: View): ScreenInRideBinding {
        return ScreenInRideBinding.bind(it)
    }
}
