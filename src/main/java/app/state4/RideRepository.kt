package app.state4

import io.reactivex.Completable
import io.reactivex.Observable
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PollingRideDto
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.nps.SelectedReason
import taxi.tap30.passenger.domain.entity.nps.RatingReason

/**
 * Ride counters, cached ride values and ride API calls.
 */
interface RideRepository {
    fun updatePriceInfoUpdateFrequency(frequency: Int): Completable

    fun updateRidePollingFrequency(frequency: Int)

    var ridePrice: Int

    var expectedPassengerShare: Int

    var passengerCount: Int

    fun getRidePollingFrequency(): Int

    /**
     * The tutorial and ride-preview counters can only increase through this interface; no reset
     * method exists here.
     */
    fun getAnonymousCallTutorialShowCount(): Int

    fun increaseAnonymousCallTutorialCounter()

    fun getRidePreviewShowsCount(): Int

    fun increaseRidePreviewCounter()

    /**
     * Clearing is the only removal path for the rate list that addRideRate adds to.
     */
    fun clearRideRatingList()

    fun ridePollingStatus(): Observable<RidePollingStatus>

    var appRatingStatus: Boolean

    var lastRidePollingStatus: RidePollingStatus

    fun getRideRateList(): MutableList<Int>

    /**
     * Takes no argument, so the implementation picks the start time itself. Read it back with
     * getFindingDriverStartTime.
     */
    fun setFindingDriverStartTime()

    fun getFindingDriverStartTime(): TimeEpoch

    var findingDriverDuration: Long

    suspend fun getInRideOptionsPricePreview(
        rideId: RideId,
        destinations: List<Place>,
        hasReturn: Boolean,
        waitingTime: Int,
    ): InRideOptionsPricePreview

    suspend fun getDriverProfilePicture(rideId: RideId): String

    suspend fun fetchRide(rideId: RideId): PollingRideDto

    suspend fun rateRide(
        rideId: RideId,
        rating: Int,
        selectedReasons: List<SelectedReason>,
        otherReasons: List<SelectedReason>,
        comment: String,
        ratingAnswers: List<RateReasonQuestionAnswer>,
    )

    /**
     * Triple order is questions, then two reason lists of the same type. Only their position tells
     * them apart, so keep the order stable on both sides.
     */
    suspend fun getRatingQuestionsAndReasons(
        rideId: RideId,
    ): Triple<List<RatingQuestion>, List<RatingReason>, List<RatingReason>>

    suspend fun getCancelFindingInfo(rideId: RideId, rideType: String): FindingCancellationInfo

    /**
     * Returns nothing, unlike cancelRide, which takes a CancellationReason and resolves to a
     * CancellationNotice, or null when the server sends none.
     */
    suspend fun cancelRideRequest(rideId: RideId, batchRequestId: String?, rideType: String)

    suspend fun cancelRide(
        rideId: RideId,
        reason: CancellationReason?,
        forceCancel: Boolean,
    ): CancellationNotice?

    suspend fun getCancellationReason(rideId: RideId): RideCancellation

    suspend fun makeDorreVan(rideId: RideId)

    /**
     * Kotlin Result carries success or failure in the value, so a failed send need not throw.
     * Callers must unwrap it.
     */
    suspend fun sendDriverProximity(rideId: RideId, driverProximity: DriverProximity): Result<String>

    /**
     * The cash discount may be null.
     */
    suspend fun updateRideSettings(
        rideId: RideId,
        places: List<Place>,
        loyalCustomerValidated: Boolean,
        cashDiscount: Int?,
        deliveryContacts: List<DeliveryContact>,
    ): Ride

    suspend fun getRideReceiptDetail(rideId: RideId): Receipt

    suspend fun updatePayerSelectionAPI(rideId: RideId, payer: Payer)

    suspend fun sendRideReceipt(rideId: RideId)

    suspend fun updateRideWaitingTime(rideId: RideId, waitingTime: Int)

    /**
     * Non-suspending, unlike the other ride calls, so it can be queried outside a coroutine.
     */
    fun isCanceledByUser(rideId: RideId): Boolean

    fun addRideRate(rating: Int): Completable
}
