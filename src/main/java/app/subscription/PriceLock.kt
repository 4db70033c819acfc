package app.subscription

/**
 * The passenger's price locks: the active ones (subscriptions), the ended ones (history), how many
 * may be active at once and what they have saved so far, with the onboarding and help texts.
 */
data class PriceLock(
    val maximumSubscriptions: Int,
    val subscriptions: List<Subscription>,
    val history: List<Subscription>,
    val totalProfit: Long,
    val onBoarding: OnBoarding?,
    val faq: List<Faq>,
) {
    /** True once the active price locks have reached the allowed number, so no new one fits. */
    val shouldShowWarning: Boolean get() = subscriptions.size >= maximumSubscriptions
}
