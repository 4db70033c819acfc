/*
 * Shows the NPS flow for a ride as a Compose screen: the fragment has no layout of its own and
 * returns a view from pureComposeProvider that renders NpsNavGraph with the ride id.
 */
package passenger.feature.nps.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.navigation.fragment.navArgs
import app.nps.navigation.NpsFragmentArgs as NpsNavArgs
import app.nps.navigation.NpsNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import app.theme2.pureComposeProvider

class NpsFragment : LayoutlessBaseFragment() {
    /**
     * Read lazily from the fragment's arguments on first access, which happens in onCreateView.
     */
    private val navArgs: NpsNavArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider {
            NpsNavGraph(navArgs.rideId)
        }
    }
}
