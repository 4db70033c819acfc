/*
 * Shows each emitted StringResource as an error toast, turning it into text with the held Context
 * when it arrives.
 */
package payment.ui.graph

import android.content.Context
import app.architecture.StringResource
import kotlinx.coroutines.flow.FlowCollector
import ui.snackbar.ToastController

class ApiFailureCollector(val toast: Lazy<ToastController>,val context: Context): FlowCollector<StringResource> {
    override suspend fun emit(value: StringResource) {
        toast.value.error(value.getString(context))
    }

}
