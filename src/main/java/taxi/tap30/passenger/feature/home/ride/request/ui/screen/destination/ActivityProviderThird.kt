/*
 * Looks up the fragment's activity lazily on each call, failing through requireActivity when the
 * fragment is detached.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProviderThird(
    private val fragment: Fragment,
) : () -> FragmentActivity {

    override fun invoke() = fragment.requireActivity()
}
