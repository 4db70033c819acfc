package ir.dorravo.analytics

import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency

/**
 * The analytics module as the SDK registers it in MetrixInternals once it is initialized; the
 * tasks of MetrixAnalytics run against it.
 */
interface AnalyticsComponent {
    fun sendCustomEvent(slug: String?, customName: String?, attributes: Map<String, Any>?)

    fun sendRevenue(slug: String?, customName: String?, revenue: Double, currency: RevenueCurrency)

    fun setSessionIdListener(listener: SessionIdListener)

    fun setSessionNumberListener(listener: SessionNumberListener)

    /** Sets one attribute of the user profile; a null value removes it. */
    fun setUserAttribute(key: String, value: Any?)

    fun setChannelEnabled(channel: MessageChannel, enabled: Boolean)

    /** The app's own id of the user; an empty id clears it. */
    fun setUserCustomId(customId: String)
}
