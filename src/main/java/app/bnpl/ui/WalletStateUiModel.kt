/*
 * Pairs the wallet's debit state with a credit provider state that may be null.
 */
package app.bnpl.ui

data class WalletStateUiModel(
    val debitState: DebitStateUiModel,
    val creditState: ProviderStateUiModel?,
)
