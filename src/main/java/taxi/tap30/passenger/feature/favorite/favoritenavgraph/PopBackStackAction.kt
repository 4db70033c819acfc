package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import androidx.navigation.NavController

/**
 * Leaves the current destination using only the navigation controller.
 */
internal class PopBackStackAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
