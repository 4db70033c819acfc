/*
 * Hands back the one fragment it was built with on every call.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.fragment.app.Fragment

internal class FragmentProviderTwo(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
