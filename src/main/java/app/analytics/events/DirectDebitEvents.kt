package app.analytics.events

import analytics4.AnalyticsEvent

/**
 * Kotlin form of DirectDebitEvents.java (the decompiled copy calls AnalyticsEvent's default-argument constructor,
 * which Java can't reach). Each event is built once and shared by every sender.
 */
object DirectDebitEvents {
    val directDebitActivationFromMenu = AnalyticsEvent("direct_debit_activate_click")

    // This event and creditSelectIPG share one event name and differ only in the "method" parameter.
    val creditSelectDirectDebit = AnalyticsEvent("direct_debit_update_payment_method", mutableMapOf("method" to "directDebit"))
    val creditSelectIPG = AnalyticsEvent("direct_debit_update_payment_method", mutableMapOf("method" to "IPG"))
    val creditDirectDebitConfigButton = AnalyticsEvent("direct_debit_config_click")
    val directDebitRegistrationPaymentScreen = AnalyticsEvent("direct_debit_payment_page_seen")
    val directDebitUpdateScreen = AnalyticsEvent("direct_debit_update_page_seen")
    val directDebitDeleteScreen = AnalyticsEvent("direct_debit_delete_page_seen")

    /** Builds a new event on every call; a missing user id is sent as "not set". */
    fun onlineChargeEvent(userId: Int?, amount: Int): AnalyticsEvent =
        AnalyticsEvent("online_charge", mutableMapOf("userId" to (userId?.toString() ?: "not set"), "amount" to amount))
}
