package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment

/**
 * Returns the same fragment captured at construction on every call.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
