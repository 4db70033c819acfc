/*
 * Navigates to the charge-methods sheet route each time the observed Unit flow emits a value.
 */
package ride.payment.graph

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

internal class OpenMethodsSheetEmitter(
    private val navController: NavController,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        navController.navigate(route = "ride-payment/charge-methods")
    }
}
