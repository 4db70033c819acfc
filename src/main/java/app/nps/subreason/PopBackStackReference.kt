/*
 * Wraps a NavHostController as a no-argument function that pops its back stack.
 */
package app.nps.subreason

import androidx.navigation.NavHostController

class PopBackStackReference(
    private val receiver: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        receiver.popBackStack()
    }
}
