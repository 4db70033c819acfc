/*
 * A zero-argument function that always returns the fragment it was built with.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment

class ScreenFragmentProviderB(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
