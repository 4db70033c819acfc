package app.blocking.events

import analytics4.AnalyticsEvent

/**
 * Kotlin form of BlockingEvents.java (the decompiled copy calls AnalyticsEvent's default-argument constructor,
 * which Java can't reach). Shared analytics events built once.
 */
object BlockingEvents {
    val increaseAmountBlockEvent = AnalyticsEvent("block_increase_amount_selected")
    val callCenterBlockEvent = AnalyticsEvent("block_call_center_selected")
}
