/*
 * Defers fragment.requireActivity() until invoked, so the activity is read on each call and throws
 * if the fragment is unattached then.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireFragmentActivity(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity
    }
}
