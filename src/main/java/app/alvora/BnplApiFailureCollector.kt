package app.alvora

import h30.Lazy
import ui.snackbar.ToastController
import w40.FlowCollector

/**
 * Shows every emitted credit-settings failure message as an error toast.
 */
class BnplApiFailureCollector(private val toast: Lazy<ToastController>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        toast.value.error(value)
    }
}
