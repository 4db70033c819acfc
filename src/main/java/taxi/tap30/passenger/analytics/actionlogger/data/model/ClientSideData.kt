/*
 * Describes one client-side action-log entry for JSON serialization with Gson: a required log
 * type, optional user metadata, and up to four optional payloads, from which a single inner event
 * type is derived.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.AppOpenData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData

/**
 * Several Kotlin property names differ from their JSON keys, so the SerializedName values fix the
 * wire format. Payloads are checked in declaration order: with appOpenData and mapInteraction both
 * set, innerType is type; with only mapInteraction and uiInteraction set, it is mapInteraction's
 * type.
 */
data class ClientSideData(
    @SerializedName("type")
    val type: ActionLogType,

    @SerializedName("metadata")
    val clientSideMetaData: ClientSideMetadata? = null,

    @SerializedName("appOpenData")
    val appOpenData: AppOpenData? = null,

    @SerializedName("journeyFunnelMilestoneData")
    val mainEvents: MainEventLogData? = null,

    @SerializedName("journeyMapInteractionData")
    val mapInteraction: MapInteractionLogData? = null,

    @SerializedName("journeyUiInteractionDetailData")
    val uiInteraction: UiInteractionLogData? = null

) {
    // The log type itself for app-open events, otherwise the type of the first present event payload
    val innerType: Enum<*>? = type.takeIf { appOpenData != null }
        ?: mainEvents?.type
        ?: mapInteraction?.type
        ?: uiInteraction?.type
}
