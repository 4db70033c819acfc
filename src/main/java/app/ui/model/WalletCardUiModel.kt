/*
 * Card data that pairs a provider's title, icon and theme role with one `CardContent` variant;
 * `clickAction` may be null.
 */
package app.ui.model

data class WalletCardUiModel(
    val id: String,
    val providerId: String,
    val providerTitle: String,
    val providerIcon: ImageSource,
    val appearance: ThemeColorRole,
    val content: CardContent,
    val clickAction: OneProfileActionUiModel?,
)
