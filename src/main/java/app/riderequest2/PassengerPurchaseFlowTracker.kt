/*
 * Tracks the times of the passenger's cab, location and suggestion clicks in one in-memory
 * metadata object. It exposes that object only when the config flag allows it and the selection is
 * complete. A cab click starts a new record, and later clicks update it by copy, clearing the
 * fields they replace.
 */
package app.riderequest2

import app.config4.GetAppConfigUseCase
import app.device.TimeAssistant
import app.riderequest.domain.CabClickTracker
import app.riderequest.domain.LocationClickTracker
import purchaseflow.GetPassengerPurchaseFlowMetaData
import app.riderequest.domain.SuggestionClickTracker
import taxi.tap30.passenger.domain.entity.riderequest.PassengerPurchaseFlowMetaData

internal class PassengerPurchaseFlowTracker(
    private val timeAssistant: TimeAssistant,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) : GetPassengerPurchaseFlowMetaData, CabClickTracker, LocationClickTracker, SuggestionClickTracker {

    /**
     * Stays null until cabClicked, so location or suggestion clicks before it leave it null.
     */
    private var metadata: PassengerPurchaseFlowMetaData? = null
    private fun isTtpEventLogEnabled(): Boolean {
        // A missing config or flag counts as disabled.
        return getAppConfigUseCase.execute().value?.ttpEventLog?.enable?.let { it == true } ?: false
    }

    override fun cabClicked() {
        metadata = PassengerPurchaseFlowMetaData(cabSelectedAt = timeAssistant.serverSyncNowMillis)
    }

    override fun getMetadata(): PassengerPurchaseFlowMetaData? {
        if (isTtpEventLogEnabled().not()) return null
        // Because && binds tighter than ||, the metadata is returned when both origin and
        // destination are set, or when dalraToSelectedAt is set. For example, an origin alone
        // gives null.
        return metadata.takeIf {
            it?.destinationSelectedAt != null && it.originSelectedAt != null || it?.dalraToSelectedAt != null
        }
    }

    override fun locationClicked(isDestination: Boolean) {
        metadata = if (isDestination) {
            metadata?.copy(
                destinationSelectedAt = timeAssistant.serverSyncNowMillis,
                dalraToSelectedAt = null
            )
        } else {
            // Picking the origin restarts the selection, so the destination and dalraTo times are
            // cleared.
            metadata?.copy(
                originSelectedAt = timeAssistant.serverSyncNowMillis,
                destinationSelectedAt = null,
                dalraToSelectedAt = null
            )
        }
    }

    override fun suggestionClicked() {
        metadata = metadata?.copy(
            originSelectedAt = null,
            destinationSelectedAt = null,
            dalraToSelectedAt = timeAssistant.serverSyncNowMillis
        )
    }
}
