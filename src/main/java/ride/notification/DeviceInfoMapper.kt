/*
 * Builds the request DTOs for changing an active ride's options, and turns the price preview
 * response into a domain model. Each function only copies fields. Destinations go through
 * mapToPlaceDto one by one in list order, and any waiting time goes into the minutes field.
 */
package ride.notification

import favorite.mapper.mapToPlaceDto
import taxi.tap30.api.InRideOptionsPricePreviewDto
import taxi.tap30.api.InRideOptionsPricePreviewRequestDto
import taxi.tap30.api.RideWaitingTimeRequestDto
import taxi.tap30.api.UpdatePayerSelectionRequestDTO
import taxi.tap30.api.UpdateRideSettingsRequestDto
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place

/**
 * Request and response mappings for changing an active ride's options (destinations, return trip,
 * waiting time, payer).
 */
object DeviceInfoMapper {
    /**
     * Waiting time is required here, unlike the settings update request, so the preview always
     * sends minutes.
     */
    fun mapToInRideOptionsPricePreviewDto(
        destinations: List<Place>,
        hasReturn: Boolean,
        waitingTime: Int,
    ): InRideOptionsPricePreviewRequestDto = InRideOptionsPricePreviewRequestDto(
        destinations = destinations.map(::mapToPlaceDto),
        hasReturn = hasReturn,
        minutes = waitingTime,
    )

    /**
     * The response's ttl field fills ttlSeconds, and passengerShare is copied as is.
     */
    fun mapToSettingPricePreview(dto: InRideOptionsPricePreviewDto): InRideOptionsPricePreview =
        InRideOptionsPricePreview(passengerShare = dto.passengerShare, ttlSeconds = dto.ttl)

    /**
     * A null waitingTime is sent as null minutes, and receivers take the contacts list unchanged.
     */
    fun mapToUpdateRideDestinationsDto(
        destinations: List<Place>,
        hasReturn: Boolean,
        waitingTime: Int?,
        deliveryContacts: List<DeliveryContact>,
    ): UpdateRideSettingsRequestDto = UpdateRideSettingsRequestDto(
        destinations = destinations.map(::mapToPlaceDto),
        hasReturn = hasReturn,
        minutes = waitingTime,
        receivers = deliveryContacts,
    )

    fun mapToRideWaitingRequestDto(waitingTime: Int): RideWaitingTimeRequestDto =
        RideWaitingTimeRequestDto(minutes = waitingTime)

    fun mapToUpdatePayerSelectionRequestDTO(payer: Payer): UpdatePayerSelectionRequestDTO =
        UpdatePayerSelectionRequestDTO(payer = payer)
}
