/*
 * State reducer that sets the payment row configuration in the view model's state from the given
 * payment state and leaves every other field unchanged.
 */
package app.finding.ui

import app.address2.PaymentState
import payment.ui.toPaymentRowConfigUiModel

class PaymentRowStateUpdate(
    private val payment: PaymentState?
) : (FindingDriverRedesignBottomSheetViewModel.State) -> FindingDriverRedesignBottomSheetViewModel.State {
    override fun invoke(
        state: FindingDriverRedesignBottomSheetViewModel.State
    ): FindingDriverRedesignBottomSheetViewModel.State {
        // A null payment gives a null row config, which clears the row. Otherwise the row is built
        // as not loading and with a divider.
        val paymentRowConfigUiModel = payment
            ?.toPaymentRowConfigUiModel(isLoading = false, showDivider = true)
        return state.copy(paymentRowConfig = paymentRowConfigUiModel)
    }
}
