/*
 * Returns the fragment's host activity on each call; requireActivity throws if the fragment is
 * detached then.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
