/*
 * Supplies the fragment's host activity on demand, as a function value.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private class FragmentActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
