package app.ixdadex

import metadata.MetadataBuilder
import purchaseflow.GetPassengerPurchaseFlowMetaData
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.RidePreviewRequestMetadata
import taxi.tap30.passenger.domain.entity.SelectLocationType

class RidePreviewMetadataUseCase(
    private val getPassengerPurchaseFlowMetaData: GetPassengerPurchaseFlowMetaData
) : MetadataBuilder {

    /**
     * locationSelectionFlow is always ORIGIN_FIRST; only confirmedFrom follows the caller, and a
     * null type also falls back to ORIGIN_FIRST.
     */
    fun buildMetadata(selectLocationType: SelectLocationType?) =
        RidePreviewRequestMetadata(
            flowType = SelectLocationType.ORIGIN_FIRST,
            previewType = selectLocationType
                ?: SelectLocationType.ORIGIN_FIRST,
            events = getPassengerPurchaseFlowMetaData.getMetadata()
        )

    /**
     * Non-cab gateways get null, so callers must handle missing metadata.
     */
    override fun execute(
        gateway: Gateway,
        selectLocationType: SelectLocationType?
    ): RidePreviewRequestMetadata? {
        // Metadata is only sent for cab rides
        if (gateway != Gateway.CAB)
            return null
        return buildMetadata(selectLocationType)
    }
}
