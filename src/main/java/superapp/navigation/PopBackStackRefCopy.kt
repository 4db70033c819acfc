/*
 * A function object that pops the given controller's back stack each time it is invoked.
 */
package superapp.navigation

import androidx.navigation.NavHostController

internal class PopBackStackRefCopy(
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
