/*
 * Returns the fragment's host activity on each call. requireActivity throws IllegalStateException
 * when the fragment is not attached, so this must only run while it is attached.
 */
package taxi.tap30.passenger.ui.controller.finding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
