/*
 * Shows a toast for each charge event, first popping the charge-methods sheet if it is on top,
 * then resolving the message text against the context and picking the style from the variant.
 */
package ride.payment.graph

import android.content.Context
import androidx.navigation.NavController
import app.wallet.increasebalance.ChargeMethodsViewModel
import charge.PackageType
import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

internal class ChargeToastEmitter(
    private val navController: NavController,
    private val context: Context,
    private val toastHost: Lazy<ToastController>
) : FlowCollector<ChargeMethodsViewModel.ChargeToastEvent> {
    override suspend fun emit(value: ChargeMethodsViewModel.ChargeToastEvent) {
        // Close the charge methods sheet before showing the toast
        val currentRoute = navController.currentDestination?.route
        if (currentRoute == "ride-payment/charge-methods") {
            navController.popBackStack()
        }
        val text = value.message.getString(context = context)
        // Info and Warning share the info style, so a Warning event looks the same as an Info one.
        when (value.variant) {
            PackageType.Success -> toastHost.value.success(text)
            PackageType.Error -> toastHost.value.error(text)
            PackageType.Info, PackageType.Warning -> toastHost.value.info(text)
        }
    }
}
