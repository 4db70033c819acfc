/*
 * Turns an inflated View into a LocationBinding by delegating to LocationBinding.bind.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.view.View
import l40.LocationBinding

object BindLocationBinder : Function1<View, LocationBinding> {
    override operator fun invoke(it: View): LocationBinding {
        return LocationBinding.bind(it)
    }
}
