/*
 * Turns each received message into an error toast through the injected controller.
 */
package ridepreviewscreen

import ui.snackbar.ToastController

class ErrorLoggingAction(private val toastController: ToastController) : (String) -> Unit {
    override fun invoke(message: String) {
        toastController.error(message)
    }
}
