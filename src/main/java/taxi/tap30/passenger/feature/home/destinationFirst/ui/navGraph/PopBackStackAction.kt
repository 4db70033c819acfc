/*
 * Pops the navigation back stack; the returned result is ignored, so an empty stack simply leaves
 * nothing to pop.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.navigation.NavController

internal class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
