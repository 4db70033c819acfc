/*
 * Shows each ButtonText from the failure flow as an error toast, resolving its string against the
 * given context when the value is emitted.
 */
package ride.payment.graph

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import app.architecture.StringResource as ButtonText
import ui.snackbar.ToastController

internal class ApiFailureEmitter(
    private val toastHost: Lazy<ToastController>,
    private val context: Context
) : FlowCollector<ButtonText> {
    override suspend fun emit(value: ButtonText) {
        toastHost.value.error(value.getString(context = context))
    }
}
