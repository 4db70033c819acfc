/*
 * Wraps the view model's change-to-cash click handler as a no-argument callback.
 */
package payment.ui.graph

import app.payment4.SwitchToCashWarningViewModel

internal class ChangeToCashButtonClickedRef(private val receiver: SwitchToCashWarningViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.changeToCashButtonClicked()
    }
}
