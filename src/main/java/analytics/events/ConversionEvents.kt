package analytics.events

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Track user interaction towards proposal.
 * @param proposalId id of proposal, can be null
 * @param interactionType type of the interaction
 */
fun conversionProposalEvent(
    proposalId: String?, interactionType: String
): AnalyticsEvent =
    AnalyticsEvent(key = "conversion_proposal_interaction").apply {
        webEngageTrack = true
        // A null proposalId is sent as "not set". The interactionTime is the current epoch,
        // adjusted by the server time sync and sent as a Java Date.
        params.putAll(mapOf(
            "proposalId" to (proposalId ?: "not set"),
            "interactionType" to interactionType,
            "interactionTime" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        ))
    }
