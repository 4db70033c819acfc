/*
 * Callback that pops the top entry off the given nav controller's back stack.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.navigation.NavHostController

class PopBackAction(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
