/*
 * Fragment that hosts the ride-request flow as Compose content, handing the data from its
 * navigation arguments to the ride-request navigation graph as that graph's starting input.
 */
package taxi.tap30.riderequest.ui.riderequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.riderequest.RideRequestScreenArgs
import app.theme2.pureComposeProvider
import riderequest.navgraph.RideRequestNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class RideRequestScreen : LayoutlessBaseFragment() {
    /**
     * Lazily parsed from the fragment's arguments when the content is built.
     */
    val navArgs: RideRequestScreenArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = pureComposeProvider {
        RideRequestNavGraph(navArgs.data)
    }
}
