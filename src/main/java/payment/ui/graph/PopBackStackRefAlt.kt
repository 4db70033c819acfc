/*
 * Does the same back-stack pop as a callback, ignoring whether an entry was popped.
 */
package payment.ui.graph

import androidx.navigation.NavController

internal class PopBackStackRefAlt(private val receiver: NavController) : Function0<Unit> {
    override fun invoke() {
        receiver.popBackStack()
    }
}
