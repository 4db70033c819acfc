/*
 * Shows ride history as a Compose navigation graph. It passes in the ride id and the
 * support-shortcut focus flag from the fragment's navigation arguments.
 */
package taxi.tap30.passenger.feature.ridehistory.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import ride.history.RideHistoryFragmentArgs
import ride.history.RideHistoryNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class RideHistoryFragment : LayoutlessBaseFragment() {

    /**
     * Read on first access inside the composable lambda, so the arguments must be present before
     * the graph is built.
     */
    private val navArgs by navArgs<RideHistoryFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return pureComposeProvider {
            RideHistoryNavGraph(
                rideId = navArgs.rideId,
                fromDeepLink = navArgs.shouldFocusOnSupportShortcuts,
            )
        }
    }
}
