/*
 * Adapts ScreenPassengerCountBinding.bind into a (View) -> binding function, which
 * PassengerCountScreen hands to its viewBound delegate.
 */
package taxi.tap30.passenger.feature.home.passengercount

import android.view.View
import taxi.tap30.passenger.feature.home.databinding.ScreenPassengerCountBinding

internal object PassengerCountBinder : (View) -> ScreenPassengerCountBinding {
    override fun invoke(p1: View): ScreenPassengerCountBinding = ScreenPassengerCountBinding.bind(p1)
}
