package metadata

import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.RideRequestRiderDto
import taxi.tap30.passenger.domain.entity.SelectLocationType
import taxi.tap30.passenger.domain.entity.RidePreviewRequestMetadata
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest
import garnorel.GetSelectedRiderUseCase

/**
 * Builds what a ride preview request carries besides the route: the metadata for the gateway, and,
 * from request params, the whole request with the metadata and the currently selected rider.
 */
class GetRidePreviewRequestMetadataUseCase(
    private val metadataBuilder: MetadataBuilder,
    private val getSelectedRiderUseCase: GetSelectedRiderUseCase,
) {

    fun execute(gateway: Gateway, selectLocationType: SelectLocationType?): RidePreviewRequestMetadata? =
        metadataBuilder.execute(gateway, selectLocationType)

    // The rider is read on every call, so a rider chosen after the params were set is used.
    fun execute(params: RidePreviewRequestData): RidePreviewRequest =
        RidePreviewRequest(
            params.origin,
            params.destinations,
            params.waitingTime,
            params.hasReturn,
            params.gateway,
            execute(params.gateway, params.previewType),
            RideRequestRiderDto.newInstanceIfNotNull(getSelectedRiderUseCase.execute().value?.id),
            params.silentMode,
            params.needTrunk,
        )
}
