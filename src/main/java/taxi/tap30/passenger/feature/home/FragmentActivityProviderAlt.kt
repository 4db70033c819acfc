/*
 * Gives the fragment's current activity per invocation. requireActivity throws while the fragment
 * is detached.
 */
package taxi.tap30.passenger.feature.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProviderAlt(val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
