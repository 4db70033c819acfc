/*
 * Navigates to the switch-to-cash warning route through the host controller each time the observed
 * Unit flow emits.
 */
package ride.payment.graph

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

internal class CashWarningEmitter(private val navHostController: NavHostController) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        navHostController.navigate(
            route = "ride/payment/switch-to-cash/warning"
        )
    }
}
