/*
 * Opens each emitted URL with openUrl, popping the back stack first only when the current route is
 * the charge-methods sheet, so any other screen stays in place.
 */
package payment.ui.graph

import android.content.Context
import androidx.navigation.NavController
import app.view.util.openUrl
import kotlinx.coroutines.flow.FlowCollector

class NavigateUrlCollector(val navController: NavController,val context: Context): FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Close the charge-methods sheet before leaving the app
        if (navController.currentDestination?.route == "ride-payment/charge-methods") navController.popBackStack()
        openUrl(context, value)

    }

}
