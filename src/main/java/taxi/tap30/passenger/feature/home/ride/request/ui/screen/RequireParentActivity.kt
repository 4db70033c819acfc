/*
 * Returns the fragment's host activity on each invoke via requireActivity(), which throws while
 * the fragment has no activity.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireParentActivity(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity
    }
}
