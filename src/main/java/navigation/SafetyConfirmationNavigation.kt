/*
 * A Fragment extension that gets a navigator from Koin, built from this fragment's activity and
 * nav controller, and hands it one screen to open.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigator.SollafenNavigator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.util.SollafenScreen

/** Opens the safety confirmation screen through the app's screen navigator. */
fun Fragment.navigateToSafetyConfirmation() {
    // The inject is lazy, so it resolves on first access below; requireActivity and
    // findNavController throw if the fragment is detached or has no nav host.
    val sollafenNavigator: SollafenNavigator by inject { parametersOf(requireActivity(), findNavController()) }
    sollafenNavigator.navigateToScreen(SollafenScreen.Ride.SafetyConfirmation)
}
