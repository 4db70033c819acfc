/*
 * Navigates to the charge-methods sheet route on each Unit signal; NavigateUrlCollector checks
 * this same route before popping.
 */
package payment.ui.graph

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

class OpenSheetCollector(val navController: NavController): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        navController.navigate("ride-payment/charge-methods")
    }

}
