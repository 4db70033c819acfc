/*
 * Binds an existing view to an InRideBinding when invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import databinding.InRideBinding

object TutorialViewBinder : (View) -> InRideBinding {

    override fun invoke(view: View) = InRideBinding.bind(view)

}
