/*
 * Builds the analytics event sent when a user interacts with a conversion proposal, with
 * webEngageTrack set and its time adjusted to the server clock.
 */
package app.analytics2

import analytics.AnalyticsEvent
import taxi.tap30.passenger.domain.entity.TimeEpoch
import time.syncDeviceTimeWithServer
import time.toJavaDate

fun conversionProposalEvent(proposalId: String?, interactionType: String): AnalyticsEvent {
    return AnalyticsEvent(name = "conversion_proposal_interaction").also {
        it.webEngageTrack = true
        val now = syncDeviceTimeWithServer(TimeEpoch.now())
        // A null proposalId is sent as "not set".
        it.params = mapOf(
                "proposalId" to (proposalId ?: "not set"),
                "interactionType" to interactionType,
                "interactionTime" to now.toJavaDate()
        )
    }
}
