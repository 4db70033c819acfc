/*
 * Maps each emitted message and toast type to the matching toast method, with Warning shown
 * through the error toast like Error.
 */
package app.bnplsettings

import kotlin.Lazy
import kotlin.Pair
import ui.snackbar.ToastController
import app.activation.ActivationResponse
import kotlinx.coroutines.flow.FlowCollector

class PromotionResponseCollector(private val toast: Lazy<ToastController>) : FlowCollector<Pair<String, ActivationResponse.ToastType>> {
    override suspend fun emit(value: Pair<String, ActivationResponse.ToastType>) {
        // The first value of the pair is the toast text; the second chooses the success, error or
        // info method below.
        val (message, type) = value
        when (type) {
            ActivationResponse.ToastType.Success -> toast.value.success(message)
            ActivationResponse.ToastType.Error -> toast.value.error(message)
            ActivationResponse.ToastType.Info -> toast.value.info(message)
            ActivationResponse.ToastType.Warning -> toast.value.error(message)
        }
    }
}
