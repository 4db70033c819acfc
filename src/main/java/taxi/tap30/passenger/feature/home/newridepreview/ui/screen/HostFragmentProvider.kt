/*
 * Returns the fragment it was built with on every call, as a () -> Fragment supplier.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.fragment.app.Fragment

internal class HostFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
