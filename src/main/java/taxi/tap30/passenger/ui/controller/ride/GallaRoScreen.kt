package taxi.tap30.passenger.ui.controller.ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import ui.controller.ride.GallaRoComposeScreen as GallaRoScreenComposables

class GallaRoScreen : LayoutlessBaseFragment() {
    /**
     * No XML layout is inflated here; the returned Compose host renders GallaRoScreenComposables as
     * the whole screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider {
        GallaRoScreenComposables()
    }
}
