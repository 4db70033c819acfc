/*
 * Callback that pops the navigation back stack, discarding whether anything was popped.
 */
package payment.ui.graph

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
