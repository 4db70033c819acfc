/*
 * Hands back the fragment captured at construction each time it is invoked, with no lookup.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.fragment.app.Fragment

internal class ScreenFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
