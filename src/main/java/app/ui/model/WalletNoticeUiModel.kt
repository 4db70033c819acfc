/*
 * Holds a wallet notice's title and action label, with an optional action.
 */
package app.ui.model

data class WalletNoticeUiModel(
    val title: String,
    val actionLabel: String,
    val action: OneProfileActionUiModel?,
)
