package taxi.tap30.passenger.ui.controller.ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import ui.controller.ride.InRideComposeScreen as InRideScreenComposables

class InRideScreen : LayoutlessBaseFragment() {
    /**
     * No XML layout is inflated here; the returned Compose host renders InRideScreenComposables as
     * the whole screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider {
        InRideScreenComposables()
    }
}
