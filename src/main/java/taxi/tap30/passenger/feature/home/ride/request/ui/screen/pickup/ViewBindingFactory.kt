/*
 * Binds an already inflated general-guide view to its generated ScreenGeneralGuideBinding, as a
 * reusable function object.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

import android.view.View
import taxi.tap30.passenger.feature.home.databinding.ScreenGeneralGuideBinding

object ViewBindingFactory : (View) -> ScreenGeneralGuideBinding {
    override fun invoke(view: View): ScreenGeneralGuideBinding {
        return ScreenGeneralGuideBinding.bind(view)
    }

}
