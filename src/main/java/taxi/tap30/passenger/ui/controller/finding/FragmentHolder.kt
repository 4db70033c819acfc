/*
 * Keeps one fragment and returns it unchanged from each call, as a Function0.
 */
package taxi.tap30.passenger.ui.controller.finding

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
