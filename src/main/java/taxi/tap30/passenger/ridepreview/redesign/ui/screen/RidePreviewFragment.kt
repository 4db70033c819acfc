package taxi.tap30.passenger.ridepreview.redesign.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import ridepreviewscreen.RidePreviewFragmentArgs
import ridepreviewscreen.RidePreviewNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class RidePreviewFragment : LayoutlessBaseFragment() {
    val navArgs: RidePreviewFragmentArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return pureComposeProvider {
            // Navigation arguments are resolved lazily here, on first composition; navArgs()
            // throws if the fragment has no arguments bundle.
            RidePreviewNavGraph(navArgs.param)
        }
    }

}
