/*
 * Holds a wallet footer's title and action label, with an optional action.
 */
package app.ui.model

data class WalletFooterUiModel(
    val title: String,
    val actionLabel: String,
    val action: OneProfileActionUiModel?,
)
