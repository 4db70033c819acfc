/*
 * Returns the activity hosting the fragment at call time, and fails through requireActivity with
 * IllegalStateException when no activity is attached.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.functions.Function0

private class RequireHostActivity(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
