/*
 * Payment-method screen state: debit is required, credit and cash may be null, and one type is
 * selected.
 */
package app.payment.ui

data class PaymentMethodsUiModel(
    val debit: DebitUiModel,
    val credit: CreditUiModel?,
    val cash: CashUiModel?,
    val selectedItem: PaymentMethodType,
) {
    enum class PaymentMethodType { Cash, Credit, Debit }
}
