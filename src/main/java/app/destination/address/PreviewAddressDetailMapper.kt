/*
 * Maps a ReverseResult into the address detail model.
 */
package app.destination.address

import location.model.ReverseResult

/**
 * Title uses poiName, falling back to lastRoadName only when poiName is null.
 */
internal fun ReverseResult.toPreviewAddressDetailUiModel(): DestinationAddressDetailUiModel =
    DestinationAddressDetailUiModel(
        title = poiName ?: lastRoadName,
        description = address
    )
