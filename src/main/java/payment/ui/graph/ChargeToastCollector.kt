/*
 * Handles charge results: each message and severity pair first pops the back stack, then resolves
 * the message with the Context and shows a toast styled by severity.
 */
package payment.ui.graph

import android.content.Context
import androidx.navigation.NavController
import app.architecture.StringResource
import kotlinx.coroutines.flow.FlowCollector
import payment2.MessageSeverity
import ui.snackbar.ToastController

class ChargeToastCollector(val navController: NavController, val context: Context, val toast: Lazy<ToastController>): FlowCollector<Pair<StringResource,MessageSeverity>> {
    override suspend fun emit(value: Pair<StringResource,MessageSeverity>) {
        val (message, severity) = value
        // The pop runs before the toast for every severity, so the top destination closes on
        // errors too.
        navController.popBackStack()
        val text = message.getString(context)
        when (severity) {
            MessageSeverity.Success -> toast.value.success(text)
            MessageSeverity.Error -> toast.value.error(text)
            // Warning has no toast style of its own, so it is shown as info.
            MessageSeverity.Warning -> toast.value.info(text)
            MessageSeverity.Info -> toast.value.info(text)
        }

    }

}
