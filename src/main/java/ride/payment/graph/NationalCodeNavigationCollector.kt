/*
 * Opens the SSN registration route each time the navigation flow emits.
 */
package ride.payment.graph

import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigates to SSN registration screen when event is received.
 */
class NationalCodeNavigationCollector(private val controller: NavHostController) : FlowCollector<Unit> {
    /**
     * The event carries no data, and every emission triggers another navigate call.
     */
    override suspend fun emit(value: Unit) {
        controller.navigate("bnpl/registration/ssn-registration")
    }

}
