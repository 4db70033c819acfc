/*
 * Sets the shared dialog flag to true, unlike CancelDuplicateAndPopAction which sets it to false,
 * then pops the back stack.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class DismissDuplicateAndPopAction(
    private val navController: NavHostController,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = true
        navController.popBackStack()
    }
}
