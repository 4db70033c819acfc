package cancelprebook

import app.resource.Failure
import ui.snackbar.ToastController

/**
 * Shows the error of a failed prebook cancel request. Success is handled by the route, which
 * closes the dialog, so only failures produce a toast.
 */
internal fun ToastController.cancelPrebookToast(state: CancelPrebookDialogViewModel.State) {
    val request = state.cancelPrebookRequest
    if (request is Failure) {
        error(request)
    }
}
