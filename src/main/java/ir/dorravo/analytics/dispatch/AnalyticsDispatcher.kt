/*
 * Turns revenue and custom-event calls into Revenue and Action messages and gives them to the
 * courier with SendPriority.WHENEVER. Both methods first check SdkStatus against the held config,
 * then log the request through Mlog.
 */
package ir.dorravo.analytics.dispatch

import ir.dorravo.analytics.SdkStatus
import ir.dorravo.analytics.messaging.Action
import ir.dorravo.analytics.messaging.Revenue
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.internal.messaging.message.MessageCourier

internal class AnalyticsDispatcher(private val courier: MessageCourier, private val config: MetrixConfig) {
    /**
     * Either slug or customName may be null, and both are put into Revenue as given. The currency
     * is sent but not logged.
     */
    fun sendRevenue(
        slug: String? = null,
        customName: String? = null,
        revenue: Double,
        currency: RevenueCurrency
    ) {
        // When the SDK is disabled, the call returns before logging, so nothing is recorded or
        // sent.
        if (!SdkStatus.isEnabled(config)) return
        Mlog.info.message("New revenue received")
            .withTag("Action")
            .withData("Slug", slug)
            .withData("CustomName", customName)
            .withData("Revenue", revenue)
            .logCatData()
            .log()
        courier.newMessage(Revenue(slug, customName, revenue, currency), SendPriority.WHENEVER)
    }

    fun sendCustomEvent(
        slug: String? = null,
        customName: String? = null,
        attributes: Map<String, Any>? = null
    ) {
        if (!SdkStatus.isEnabled(config)) return
        Mlog.info.message("New custom event received")
            .withTag("Action")
            .withData("Slug", slug)
            .withData("CustomName", customName)
            .withData("Attributes", attributes)
            .logCatData()
            .log()
        // A null attributes map becomes an empty map, so Action always gets a non-null map.
        courier.newMessage(Action(slug, customName, attributes ?: emptyMap()), SendPriority.WHENEVER)
    }
}
