package app.wallet

/**
 * Who issues a wallet card: its id, the title shown on the card and an optional icon address.
 */
data class CardProvider(
    val id: String,
    val title: String,
    val iconUrl: String?,
)
