/*
 * Opens each emitted URL outside the app, first dismissing the charge-methods sheet if it is the
 * current destination.
 */
package ride.payment.graph

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import app.view.util.openUrl

internal class NavigateToUrlEmitter(
    private val navController: NavController,
    private val context: Context
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Close the charge methods sheet before leaving the app
        val currentRoute = navController.currentDestination?.route
        // Matches the route OpenMethodsSheetEmitter navigates to; if the two strings differ, the
        // sheet stays open behind the link.
        if (currentRoute == "ride-payment/charge-methods") {
            navController.popBackStack()
        }
        openUrl(context, value)
    }
}
