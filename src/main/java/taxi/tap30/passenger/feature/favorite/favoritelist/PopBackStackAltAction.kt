/*
 * Pops the back stack just like PopBackStackAction, but as a separate type for another callback
 * slot.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController

class PopBackStackAltAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
