/*
 * Reports partner app item impressions and clicks to analytics through CrashReporter.trackEvent.
 * Both logging methods send an event that carries the isEnabled flag as isNewLayout and the
 * partner id. Both also attach the same property map, built by buildEventParams.
 */
package partnerapps

import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class PartnerAppsAnalytics(
    private val analytics: CrashReporter,
) {

    fun logImpression(
        partnerAppId: String,
        partnerAppTitle: String,
        position: Int,
        isEnabled: Boolean,
    ) {
        analytics.trackEvent(
            AnalyticsEvent.SuperappPartnerAppItemViewEvent(
                isNewLayout = isEnabled,
                partnerId = partnerAppId,
            ),
            properties = buildEventParams(partnerAppId, partnerAppTitle, position),
        )
    }

    /**
     * This sends the same payload as logImpression and only the event type differs, so impressions
     * and clicks for one item can be matched.
     */
    fun logClick(
        partnerAppId: String,
        partnerAppTitle: String,
        position: Int,
        isEnabled: Boolean,
    ) {
        analytics.trackEvent(
            AnalyticsEvent.SuperappPartnerAppItemClickEvent(
                isNewLayout = isEnabled,
                partnerId = partnerAppId,
            ),
            properties = buildEventParams(partnerAppId, partnerAppTitle, position),
        )
    }

    /**
     * The keys here are the property names analytics receives; position is passed as an Int and is
     * not turned into text.
     */
    private fun buildEventParams(
        partnerAppId: String,
        partnerAppTitle: String,
        position: Int,
    ) = mapOf(
        "partnerAppId" to partnerAppId,
        "partnerAppTitle" to partnerAppTitle,
        "position" to position,
    )
}
