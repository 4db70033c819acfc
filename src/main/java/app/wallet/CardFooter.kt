package app.wallet

/**
 * The line under the wallet cards: a title and an action label, with where the action leads.
 */
data class CardFooter(
    val title: String,
    val actionLabel: String,
    val action: ScreenSupport?,
)
