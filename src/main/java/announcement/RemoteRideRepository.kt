/*
 * Implements RideRepository by forwarding ride actions (cancel, rate, update settings, fetch,
 * receipts) to RideApi and turning responses into domain entities through the ride.notification
 * mappers and DeviceInfoMapper. Local values such as counters, polling interval, expected prices
 * and the rating list live in delegated properties declared at the end of the class. Two pieces of
 * state exist only in memory for the life of the instance: the set of ride ids cancelled through
 * cancelRide, which isCanceledByUser reads, and a PublishSubject that passes each assignment of
 * lastRidePollingStatus to ridePollingStatus subscribers. Request cancellation and the cancel-info
 * lookup pick their endpoint from the ride type and the v3RideRequest config flag.
 */
package announcement

import app.config4.GetAppConfigUseCase
import app.state4.RideRepository
import io.reactivex.subjects.PublishSubject as a_2
import ride.notification.DeviceInfoMapper
import ride.notification.mapToRide
import ride.notification.mapToRideExtraInfo
import ride.notification.toCancellationNotice
import ride.notification.toCancellationReason
import ride.notification.toDriverProximityDto
import ride.notification.toFindingCancellation
import ride.notification.toRideCancellation
import taxi.tap30.api.CancelRideRequestDto
import taxi.tap30.api.RateRideRequestDto
import taxi.tap30.api.RideApi
import taxi.tap30.api.RideReceiptDto
import taxi.tap30.api.models.nps.SelectedReasonBodyDto
import taxi.tap30.api.models.nps.toRatingReason
import taxi.tap30.passenger.data.preferences.PrefListDelegate
import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.data.preferences.intPref
import taxi.tap30.passenger.data.preferences.longPref
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Item
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PollingRideDto
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.ReceiptPaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.nps.RatingReason
import taxi.tap30.passenger.domain.entity.nps.SelectedReason
import io.reactivex.Observable as b0_2
import io.reactivex.Completable as c_2

class RemoteRideRepository(
	private val api: RideApi,
	private val getAppConfigUseCase: GetAppConfigUseCase,
) : RideRepository {

	/**
	 * Filled only after api.cancelRide returns without throwing, so a failed cancel is never
	 * reported as user-cancelled; adding the same id twice has no effect.
	 */
	private val canceledRideIds = mutableSetOf<RideId>()
	/**
	 * A PublishSubject replays nothing, so a subscriber receives only the statuses assigned after
	 * it subscribes, not the initial NOT_POLLING.
	 */
	private val ridePollingStatusSubject = a_2.create<RidePollingStatus>()

	override var lastRidePollingStatus: RidePollingStatus = RidePollingStatus.NOT_POLLING
		set(value) {
			field = value
			// Emits on every assignment, even when the new value equals the old one.
			ridePollingStatusSubject.onNext(value)
		}

	override fun addRideRate(rating: Int): c_2 {
		// Built with Completable.create, so the list is written only when a caller subscribes, and
		// again on each subscription.
		return c_2.create {
			rideRateList = mutableListOf(rating)
			it.onComplete()
		}
	}

	override suspend fun cancelRide(
		rideId: RideId,
		reason: CancellationReason?,
		forceCancel: Boolean,
	): CancellationNotice? {
		val cancellationNotice =
			api.cancelRide(rideId.id, CancelRideRequestDto(reason?.toCancellationReason(), isDalneDex = forceCancel))
		// Recorded after the call so that isCanceledByUser can tell a cancellation made here from
		// one reported by the server.
		canceledRideIds.add(rideId)
		return cancellationNotice.data.toCancellationNotice()
	}

	override suspend fun cancelRideRequest(rideId: RideId, batchRequestId: String?, rideType: String) {
		// Delivery types always use the delivery endpoint; for other types it is used only while
		// the v3 flag is off. For example "DELIVERY" with the flag on still goes here, while
		// "NORMAL" with the flag on falls to the else branch.
		if (isDeliveryRideType(rideType) || v3RideRequest.not()) {
			api.cancelDeliveryRideRequest(rideId = rideId.id)
		} else { // it's a ride request
			// With a batch id the whole batch is deleted instead of the single request, and
			// rideType is not sent.
			if (batchRequestId != null) {
				api.deleteBatchRequest(batchRequestId)
			} else {
				api.cancelRideRequest(rideId.id, rideType)
			}
		}
	}

	override fun clearRideRatingList() {
		rideRateList = arrayListOf()
	}

	override fun getAnonymousCallTutorialShowCount(): Int = anonymousTutorialShowCount

	override var ridePrice: Int
		get() = excpectedRidePrice
		set(value) {
			excpectedRidePrice = value
		}

	override var expectedPassengerShare: Int
		get() = expectedPassengerSharePref
		set(value) {
			expectedPassengerSharePref = value
		}

	override fun getRidePollingFrequency(): Int = ridePollingInterval

	/**
	 * Returns a fresh copy, so a caller changing the list does not touch the stored value.
	 */
	override fun getRideRateList(): MutableList<Int> = rideRateList.toMutableList()

	/**
	 * Holds -1 until setFindingDriverStartTime has run, because that is the initial value given to
	 * the delegate.
	 */
	override fun getFindingDriverStartTime(): TimeEpoch = TimeEpoch(findingDriverStartTimePref)

	override var findingDriverDuration: Long
		get() = findingDriverDurationPref
		set(value) {
			findingDriverDurationPref = value
		}

	override var passengerCount: Int
		get() = rideRequestPassengerCountPref
		set(value) {
			rideRequestPassengerCountPref = value
		}

	override var appRatingStatus: Boolean
		get() = ratingStatus
		set(value) {
			ratingStatus = value
		}

	override suspend fun getCancelFindingInfo(rideId: RideId, rideType: String): FindingCancellationInfo {
		// Uses the same endpoint choice as cancelRideRequest, but without a batch case.
		val response = if (isDeliveryRideType(rideType) || v3RideRequest.not())
			api.getDeliveryCancelFindingInfo(rideId.id)
		else
			api.getCancelFindingInfo(rideId.id, rideType)
		return response.toFindingCancellation()
	}

	override suspend fun getCancellationReason(rideId: RideId): RideCancellation {
		val response = api.getCancellationReason(rideId = rideId.id)
		return response.data.toRideCancellation()
	}

	override suspend fun getDriverProfilePicture(rideId: RideId): String {
		val dto = api.getDriverProfilePicture(rideId.id)
		// The non-null assertion throws NullPointerException when the server sends no picture, so
		// callers see a failure rather than a null.
		return dto.data.profilePicture.picture!!
	}

	override suspend fun getInRideOptionsPricePreview(
		rideId: RideId,
		destinations: List<Place>,
		enabled: Boolean,
		extra: Int,
	): InRideOptionsPricePreview {
		val dto =
			DeviceInfoMapper.mapToInRideOptionsPricePreviewDto(destinations, enabled, extra)
		val response = api.getInRideOptionsPricePreview(rideId.id, dto)
		return DeviceInfoMapper.mapToSettingPricePreview(response.data)
	}


	override fun getRidePreviewShowsCount(): Int = ridePreviewCounter

	override fun increaseAnonymousCallTutorialCounter() {
		// Reads and writes through the delegate, so the count lasts as long as the stored value
		// does; for example 2 becomes 3.
		anonymousTutorialShowCount = getAnonymousCallTutorialShowCount() + 1
	}

	override fun increaseRidePreviewCounter() {
		ridePreviewCounter = getRidePreviewShowsCount() + 1
	}

	override fun isCanceledByUser(rideId: RideId): Boolean = canceledRideIds.contains(rideId)

	override suspend fun makeDorreVan(rideId: RideId) {
		api.dorreVan(rideId.id)
	}

	override suspend fun rateRide(
		rideId: RideId,
		rating: Int,
		selectedReasons: List<SelectedReason>,
		otherReasons: List<SelectedReason>,
		comment: String,
		ratingAnswers: List<RateReasonQuestionAnswer>,
	) {
		api.rateRide(
			rideId.id,
			RateRideRequestDto(
				rating,
				selectedReasons.toSelectedReasonBodyDtos(),
				otherReasons.toSelectedReasonBodyDtos(),
				comment,
				ratingAnswers
			)
		)
	}

	override fun ridePollingStatus(): b0_2<RidePollingStatus> = ridePollingStatusSubject

	override suspend fun sendDriverProximity(rideId: RideId, driverProximity: DriverProximity): Result<String> {
		// Result.map changes only a success into its result string; a failure passes through
		// unchanged.
		return api.sendDriverProximity(rideId.id, driverProximity.toDriverProximityDto()).map { it.result }
	}

	override suspend fun sendRideReceipt(rideId: RideId) {
		api.sendRideReceipt(rideId.id)
	}

	override fun setFindingDriverStartTime() {
		findingDriverStartTimePref = System.currentTimeMillis()
	}

	override fun updatePriceInfoUpdateFrequency(frequency: Int): c_2 {
		// fromAction defers the write until subscription, and each subscription writes it again.
		return c_2.fromAction { priceInfoUpdateFrequency = frequency }
	}

	override fun updateRidePollingFrequency(frequency: Int) {
		ridePollingInterval = frequency
	}

	override suspend fun updateRideSettings(
		rideId: RideId,
		destinationList: List<Place>,
		stopSharing: Boolean,
		waiting: Int?,
		deliveryContacts: List<DeliveryContact>,
	): Ride {
		val request = DeviceInfoMapper.mapToUpdateRideDestinationsDto(
			destinationList,
			stopSharing,
			waiting,
			deliveryContacts
		)
		// The server's updated ride is mapped and returned, so callers should use this value
		// rather than their pre-update copy.
		val response = mapToRide(api.updateRideSettings(rideId.id, request).data)
		return response
	}

	override suspend fun updateRideWaitingTime(rideId: RideId, waitingTime: Int) {
		api.updateRideWaitingTime(rideId.id, request = DeviceInfoMapper.mapToRideWaitingRequestDto(waitingTime))
	}

	override suspend fun updatePayerSelectionAPI(rideId: RideId, payer: Payer) {
		val request = DeviceInfoMapper.mapToUpdatePayerSelectionRequestDTO(payer)
		api.updatePayerSelectionRequest(rideId.id, request)
	}

	/**
	 * The Triple holds, in order, the questions as received, the mapped rating reasons and the
	 * mapped telnoTraRatingReasons.
	 */
	override suspend fun getRatingQuestionsAndReasons(rideId: RideId): Triple<List<RatingQuestion>, List<RatingReason>, List<RatingReason>> {
		val response = api.getRatingQuestions(rideId.id)
		val ratingReasons = response.ratingReasons.map { it.toRatingReason() }
		val telnoTraReasons = response.telnoTraRatingReasons.map { it.toRatingReason() }
		return Triple(response.ratingQuestions, ratingReasons, telnoTraReasons)
	}

	override suspend fun fetchRide(rideId: RideId): PollingRideDto {
		// A single poll call supplies the ride, its extra info and the safety and tip fields, so
		// all four come from the same server response.
		val rideResponse = api.pollRide(rideId.id).data
		return PollingRideDto(
			ride = mapToRide(rideResponse),
			rideExtraInfo = rideResponse.rideExtraInfo.mapToRideExtraInfo(),
			safety = rideResponse.activeSafety,
			tip = rideResponse.activeTip
		)
	}

	override suspend fun getRideReceiptDetail(rideId: RideId): Receipt {
		val rideReceiptDetail = api.getRideReceiptDetail(id = rideId.id).data
		val receipt = rideReceiptDetail.receipt

		return Receipt(
			color = receipt.color,
			description = receipt.description,
			items = receipt.items.map {
				Item(
					name = it.name,
					unit = it.unit,
					value = it.value
				)
			},
			paymentMethod = when (receipt.paymentMethod) {
				RideReceiptDto.Receipt.ReceiptPaymentMethod.CASH -> ReceiptPaymentMethod.CASH
				RideReceiptDto.Receipt.ReceiptPaymentMethod.CREDIT -> ReceiptPaymentMethod.CREDIT
				RideReceiptDto.Receipt.ReceiptPaymentMethod.UNKNOWN -> ReceiptPaymentMethod.UNKNOWN
				null -> ReceiptPaymentMethod.UNKNOWN
			}
		)
	}

	/**
	 * Matches exact, case-sensitive strings only; any other value counts as a non-delivery ride
	 * request.
	 */
	private fun isDeliveryRideType(rideType: String): Boolean {
		return rideType == "BIKE_DELIVERY" ||
			rideType == "DELIVERY"
	}

	/**
	 * Read again from the config use case on every access, so a config change takes effect on the
	 * next call; it is false when no config value or no v3RideRequest entry is present.
	 */
	private val v3RideRequest: Boolean
		get() = getAppConfigUseCase.execute().value?.v3RideRequest?.enable ?: false

	private fun List<SelectedReason>.toSelectedReasonBodyDtos(): List<SelectedReasonBodyDto> {
		return map {
			SelectedReasonBodyDto(
				it.reasonKey,
				it.subReasonKeys
			)
		}
	}

	/**
	 * Each backing property below names its storage key in the delegate call; the public accessors
	 * above only read and write through these.
	 */
	private var ridePreviewCounter: Int by intPref("ride_preview_counter", 0)

	/**
	 * Delegated with 5 as the second argument; updateRidePollingFrequency overwrites it and
	 * getRidePollingFrequency reads it.
	 */
	private var ridePollingInterval: Int by intPref("ride_polling_frequency", 5)

	private var priceInfoUpdateFrequency: Int by intPref("price_info_update_frequency", -1)

	/**
	 * Delegated with 200000 as the second argument and read and written through
	 * findingDriverDuration.
	 */
	private var findingDriverDurationPref: Long by longPref("finding_driver_duration", 200000L)

	private var findingDriverStartTimePref: Long by longPref("finding_driver_start_time", -1L)

	// keeps the getter apart from getRideRateList()
	@get:JvmName("internalRideRateList")
	private var rideRateList: List<Int> by PrefListDelegate("ride_rating")

	private var ratingStatus: Boolean by booleanPref("app_rating_status", true)

	private var rideCounter: Int by intPref("ride_counter", -1)

	private var anonymousTutorialShowCount: Int by intPref("anonymous_tutorial_show_count", 0)

	/**
	 * These three delegates take no second argument, unlike the other integer ones above.
	 */
	private var rideRequestPassengerCountPref: Int by intPref("ride_request_passenger_count")

	private var expectedPassengerSharePref: Int by intPref("ride_request_expected_passenger_share")

	private var excpectedRidePrice: Int by intPref("ride_request_expected_ride_price")
}
