package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import databinding.ScreenInRideLegacyBinding

/**
 * bind throws if the view lacks any child ID the binding requires.
 */
object InRideLegacyScreenViewBinder : (View) -> ScreenInRideLegacyBinding {
    override fun invoke(it: View): ScreenInRideLegacyBinding = ScreenInRideLegacyBinding.bind(it)
}
