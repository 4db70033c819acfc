/*
 * Returns the same wrapped fragment instance each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.fragment.app.Fragment

internal class FragmentProviderOne(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
