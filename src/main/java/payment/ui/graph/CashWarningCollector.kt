/*
 * Navigates to the switch-to-cash warning route on each Unit signal, so every emission calls
 * navigate again.
 */
package payment.ui.graph

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class CashWarningCollector(val navController: NavHostController): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        navController.navigate("ride/payment/switch-to-cash/warning")
    }

}
