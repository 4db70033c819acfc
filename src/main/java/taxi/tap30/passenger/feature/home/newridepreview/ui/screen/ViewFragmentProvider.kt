/*
 * A () -> Fragment that yields the one fragment passed to its constructor.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.fragment.app.Fragment

internal class ViewFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
