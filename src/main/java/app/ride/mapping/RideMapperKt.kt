/*
 * Builds a domain Ride from a server ride-request response by positional construction, merging it
 * with the optional tokenized request that produced it and an optional existing Ride. Values the
 * response carries, such as id, places, status, fare and service, are mapped from the response.
 * Client-side state, such as the assumed status, driver, tipping and checkpoints, is copied from
 * the existing ride, so passing null for it drops those values.
 */
package app.ride.mapping

import ride.notification.mapToRideStatus
import ride.notification.mapToRideTag
import ride.notification.toPaymentMethod
import ride.notification.toRider
import ride.notification.toWalkingConfig
import ride.notification.toWalletType
import taxi.tap30.api.toPlace
import taxi.tap30.passenger.api.dto.riderequest.ResponseRideRequestDto
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

/**
 * With both request and ride null, the result still builds: numberOfPassengers becomes 0,
 * hasReturn false, the chat config RideChatConfig(false, null, null), messaging None and the call
 * type Direct. The other ride-only fields stay null. passengerShare fills two consecutive
 * positions, and the last argument is always null.
 */
fun ResponseRideRequestDto.toRide(
    request: TokenizedRequestRideRequestDto?,
    ride: Ride?,
) = Ride(
    RideId(id),
    batchId,
    origin.toPlace(),
    destinations.map { it.toPlace() },
    requestTime,
    mapToRideStatus(status),
    ride?.assumedStatus,
    waitingTime,
    paymentMethod.toPaymentMethod(),
    ride?.chargedMethod,
    walletType?.toWalletType(),
    passengerShare,
    passengerShare,
    fare,
    discount.toLong(),
    request?.numberOfPassengers ?: 0,
    tags?.map { it.mapToRideTag() },
    ride?.driver,
    ride?.requestDescription,
    service,
    ride?.statusInfo,
    ride?.tippingInfo,
    ride?.chatConfig ?: RideChatConfig(false, null, null),
    code,
    ride?.pickUpEndTime,
    ride?.receiverInfo,
    ride?.arrivedAt,
    ride?.hasReturn ?: false,
    brateNorDisclaimer?.let { DisclaimerRidePrice(it.title, it.description) },
    ride?.unCertainPrice,
    ride?.deliveryRequestDetails,
    serviceOptions.walkingConfig.toWalkingConfig(),
    requestExpiresAt,
    ride?.showUpTimeCounterStartTime,
    ride?.provider,
    statusDetails,
    ride?.checkpoints,
    ride?.location,
    rider?.toRider(),
    ride?.messagingType ?: RideMessagingType.None,
    ride?.callType ?: DriverCallType.Direct,
    request?.serviceOptions?.silentMode,
    request?.serviceOptions?.needTrunk,
    null
)
