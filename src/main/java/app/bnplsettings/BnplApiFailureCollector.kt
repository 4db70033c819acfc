/*
 * Passes each emitted string to the toast controller's error method; the lazy controller is
 * resolved at first emission.
 */
package app.bnplsettings

import kotlin.Lazy
import ui.snackbar.ToastController
import kotlinx.coroutines.flow.FlowCollector

class BnplApiFailureCollector(private val toast: Lazy<ToastController>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        toast.value.error(value)
    }
}
