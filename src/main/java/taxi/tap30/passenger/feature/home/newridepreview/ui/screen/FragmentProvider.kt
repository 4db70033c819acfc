/*
 * Supplies a fixed Fragment as a no-argument function; every invoke returns that same instance.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) :
    Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
