/*
 * Pops the controller's back stack as a no-argument callback, discarding whether anything popped.
 */
package payment.ui.graph

import androidx.navigation.NavController

internal class PopBackStackRef(private val receiver: NavController) : Function0<Unit> {
    override fun invoke() {
        receiver.popBackStack()
    }
}
