/*
 * Adapts the cash-warning view model's button handler to a plain click lambda.
 */
package ride.payment.graph

import app.payment4.SwitchToCashWarningViewModel

/**
 * Wraps the change-to-cash button click handler of the cash warning dialog.
 */
class ChangeToCashButtonReference(private val viewModel: SwitchToCashWarningViewModel) : () -> Unit {
    /**
     * Each click is forwarded straight to the view model.
     */
    override fun invoke() = viewModel.changeToCashButtonClicked()
}
