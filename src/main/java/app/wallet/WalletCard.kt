/*
 * Immutable card value: id, provider, color role, content and a nullable ScreenSupport click
 * action.
 */
package app.wallet

data class WalletCard(
    val id: String,
    val provider: CardProvider,
    val appearance: ColorRole,
    val content: CardContent,
    val clickAction: ScreenSupport?
)
