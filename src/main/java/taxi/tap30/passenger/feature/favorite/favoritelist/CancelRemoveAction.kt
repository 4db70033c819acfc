/*
 * Cancels a removal by popping the current destination off the back stack, with no view-model
 * call.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.navigation.NavHostController

class CancelRemoveAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
