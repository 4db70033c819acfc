/*
 * Pops the current destination from the nav controller's back stack on each invocation.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController

class GoBackHandler(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
