/*
 * Wraps one fragment as a function that returns that same instance on each call.
 */
package taxi.tap30.passenger.feature.home

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
