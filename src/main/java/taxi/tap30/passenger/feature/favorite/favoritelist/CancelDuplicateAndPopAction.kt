/*
 * Hides the duplicate-favorite dialog by setting the shared visibility flag to false, then pops
 * one entry off the back stack.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class CancelDuplicateAndPopAction(
    private val navController: NavHostController,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        navController.popBackStack()
    }
}
