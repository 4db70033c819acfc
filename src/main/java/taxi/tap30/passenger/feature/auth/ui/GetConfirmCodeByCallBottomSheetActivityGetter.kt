/*
 * Returns the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is not attached.
 */
package taxi.tap30.passenger.feature.auth.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class GetConfirmCodeByCallBottomSheetActivityGetter(private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke() = fragment.requireActivity()
}
