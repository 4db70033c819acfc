/*
 * Turns a ride preview request into a ride request and submits it. The preview path fetches
 * gateway metadata, requests a fresh ride preview and picks the price for the chosen service and
 * passenger count. That price and the preview token are used to build a tokenized request, which
 * is rejected with a PriceChangeError when the passenger share differs from the expected one. A
 * tokenized request is sent together with the current ride, and the resulting ride is recorded,
 * published and scheduled.
 */
package app.ride.usecase

import app.state3.CoreServiceProvider
import app.ride.state2.RideRequestStore
import metadata.GetRidePreviewRequestMetadataUseCase
import app.state4.RideRepository
import app.state4.RideRequestRepository
import ride.mapping2.GetRideUseCase
import ride.mapping2.Dispatcher2 as SetRideUseCase
import app.ixdadex.GetRidePreviewDtoUseCase
import ride.request2.RideRequester
import app.ride.schedule.RideScheduler
import taxi.tap30.passenger.datastore.RidePreviewServicePrice
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RidePreviewRideRequestDto
import taxi.tap30.passenger.domain.entity.RideRequestRiderDto
import taxi.tap30.passenger.domain.entity.RideServiceOptionsDto
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.mapToPaymentType
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

/**
 * Both requestRide overloads implement RideRequester; the preview-based one only delegates to the
 * tokenized one after the price check passes.
 */
class AsyncCreateRideRequest(
    private val rideRequestRepository: RideRequestRepository,
    private val rideRequestDataStore: RideRequestStore,
    private val rideRepository: RideRepository,
    private val setRideUseCase: SetRideUseCase,
    private val scheduler: RideScheduler,
    private val getRidePreviewDtoUseCase: GetRidePreviewDtoUseCase,
    private val getCurrentCoreService: CoreServiceProvider,
    private val getRidePreviewRequestMetadata: GetRidePreviewRequestMetadataUseCase,
    private val getRideUseCase: GetRideUseCase,
) : RideRequester {

    /**
     * Returns the price entry matching the request's passenger count together with the preview
     * token, which may be null.
     */
    suspend fun getRequestDataFromPreview(
        previewRequest: RidePreviewRideRequestDto,
    ): Pair<RidePreviewServicePrice, String?> {
        val rideRequest = previewRequest
        // Metadata is looked up by gateway alone; the second argument is always passed as null
        // here.
        val ridePreviewRequestMetadata = getRidePreviewRequestMetadata.execute(
            rideRequest.gateway,
            null,
        )
        val ridePreviewDto = getRidePreviewDtoUseCase.execute(
            RidePreviewRequest(
                rideRequest.origin,
                rideRequest.destinations,
                rideRequest.waitingTime,
                rideRequest.hasReturn,
                rideRequest.gateway,
                ridePreviewRequestMetadata,
                RideRequestRiderDto.newInstanceIfNotNull(rideRequest.rider?.id),
                rideRequest.silentMode,
                rideRequest.needTrunk,
            )
        )
        // first throws NoSuchElementException when no price has the requested passenger count,
        // e.g. a service priced only for 1 and 2 passengers but asked for 3.
        val result =
            ridePreviewDto.getServiceByKey(rideRequest.serviceKey.value)
                .prices
                .first { it.numberOfPassengers == rideRequest.numberOfPassengers }
        val previewToken = ridePreviewDto.token

        return result to previewToken
    }

    /**
     * Builds the request from a freshly fetched preview, so the token and price reflect the moment
     * of requesting.
     */
    suspend fun tokenizeRideRequest(rideRequest: RidePreviewRideRequestDto): TokenizedRequestRideRequestDto {
        val (servicePrice, previewToken) = getRequestDataFromPreview(rideRequest)
        // The request always carries exactly one service key and no metadata. The
        // silent-mode and trunk flags match those used for the preview.
        val tokenizedRideRequest = TokenizedRequestRideRequestDto(
            token = previewToken,
            serviceKeys = listOf(
                rideRequest.serviceKey.value
            ),
            origin = rideRequest.origin,
            destinations = rideRequest.destinations,
            numberOfPassengers = rideRequest.numberOfPassengers,
            requestDescription = rideRequest.requestDescription,
            receiver = rideRequest.receiver,
            expectedPassengerShare = rideRequest.expectedPassengerShare,
            waitingTime = rideRequest.waitingTime,
            hasReturn = rideRequest.hasReturn,
            gateway = rideRequest.gateway,
            paymentMethod = rideRequest.paymentMethod?.mapToPaymentType(),
            deliveryRequestDetails = rideRequest.deliveryRequestDetails,
            metadata = null,
            rider = RideRequestRiderDto.newInstanceIfNotNull(rideRequest.rider?.id),
            serviceOptions = RideServiceOptionsDto(
                rideRequest.silentMode,
                rideRequest.needTrunk,
            ),
            walkingEnabled = rideRequest.walkingEnabled,
        )
        // Equality is exact: an expected share of 50000 against a previewed 50001 throws, and the
        // error carries the built request and the core service currency.
        if (servicePrice.passengerShare == rideRequest.expectedPassengerShare) {
            return tokenizedRideRequest
        }
        // The previewed price no longer matches the price the passenger expects.
        throw PriceChangeError(
            rideRequest.expectedPassengerShare,
            servicePrice.passengerShare,
            getCurrentCoreService.invoke()!!.currency,
            tokenizedRideRequest,
        )
    }

    /**
     * Sends the request with the current ride value, then records the finding-driver start time,
     * passenger count and the request itself before publishing the ride; scheduling runs last,
     * after the ride has been set.
     */
    override suspend fun requestRide(rideRequest: TokenizedRequestRideRequestDto): Ride {
        val currentRide = getRideUseCase.getRide().value
        val ride = rideRequestRepository.requestRide(rideRequest, currentRide)
        rideRepository.setFindingDriverStartTime()
        rideRepository.passengerCount = rideRequest.numberOfPassengers
        rideRequestDataStore.setRideRequest(rideRequest)
        setRideUseCase.setRide(ride)
        scheduler.schedule(ride)
        return ride
    }

    /**
     * A PriceChangeError from tokenizing propagates, so no ride is requested when the price
     * changed.
     */
    override suspend fun requestRide(dto: RidePreviewRideRequestDto): Ride {
        val rideRequest = tokenizeRideRequest(dto)
        return requestRide(rideRequest)
    }
}
