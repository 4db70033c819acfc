package app.wallet

/**
 * A notice shown above the wallet cards: a title and an action label, with where the action leads.
 */
data class NoticeContent(
    val title: String,
    val actionLabel: String,
    val action: ScreenSupport?,
)
