/*
 * Finds the given graph's entry through the fragment's NavController; getBackStackEntry throws
 * IllegalArgumentException when that destination is not on the back stack.
 */
package taxi.tap30.passenger.feature.auth.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class LoginFragmentBackStackEntryGetter(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val navController = fragment.findNavController()
        return navController.getBackStackEntry(navGraphId)
    }
}
