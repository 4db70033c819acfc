/*
 * Supplies the fragment's host activity on each call, and requireActivity throws when the fragment
 * is detached.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override operator fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }

}
