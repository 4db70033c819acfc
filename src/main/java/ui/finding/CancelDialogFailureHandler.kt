/*
 * Shows an error toast when a ride cancellation fails. A missing-ride error gets a generic
 * unknown-error title. Any other error shows the supplied message, or nothing when the message is
 * null.
 */
package ui.finding

import android.content.Context
import findingdriver.ui.model.MissingRideError as FindingDriverException
import taxi.tap30.passenger.R
import ui.snackbar.ToastController

/**
 * Actions that handle cancellation failures
 */
object CancelDialogFailureHandler {
    /**
     * The lazy toast controller is resolved only when a toast is actually shown, and both
     * onNotified callbacks do nothing.
     */
    fun handleCancelFailure(
        errorMsgToast: Lazy<ToastController>,
        context: Context,
        error: Throwable,
        message: String?,
    ) = when (error) {
        is FindingDriverException ->
            errorMsgToast.value.error(
                title = context.getString(R.string.unknown_error),
                onNotified = ::ignoreErrorAction,
            )

        else ->
            message?.let {
                errorMsgToast.value.error(
                    title = it,
                    onNotified = ::ignoreMessageAction,
                )
            }
    }

    private fun ignoreErrorAction() {
        // no op
    }

    private fun ignoreMessageAction() {
        // no op
    }
}
