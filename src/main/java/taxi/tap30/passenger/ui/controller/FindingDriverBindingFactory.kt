package taxi.tap30.passenger.ui.controller

import android.view.View
import databinding.FindingDriverBinding

object FindingDriverBindingFactory {
    /**
     * bind fails if the view lacks the ids this binding requires.
     */
    operator fun invoke(view: View): FindingDriverBinding {
        return FindingDriverBinding.bind(view)
    }
}
