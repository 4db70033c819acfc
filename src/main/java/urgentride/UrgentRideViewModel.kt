/*
 * Fetches an urgent price estimate for the current ride and submits an urgent ride request. Each
 * request publishes loading, success or error through its own single-shot event stream.
 * estimateUrgentRidePrice loads the price on the IO dispatcher, publishes it with the ride's
 * passenger share, and saves it in the store keyed by ride id. dorreVan reads that store and
 * submits the saved price only when it matches the current ride; otherwise it submits the
 * passenger share. Both methods do nothing when no ride is available.
 */
package urgentride

import app.basevm.BaseViewModel
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.purchase.PurchaseError
import app.purchase.PurchaseLoading
import app.purchase.PurchaseResult
import app.purchase.PurchaseSuccess
import app.ride3.UrgentRideInput
import app.ride8.SubmitUrgentRideUseCase
import app.state4.UrgentPriceRepository
import app.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.UrgentRidePrice

class UrgentRideViewModel(
    private val urgentRideRepository: UrgentPriceRepository,
    private val getRideUseCase: GetRideUseCase,
    private val makeSubmitUrgentRide: SubmitUrgentRideUseCase,
    private val errorParser: ErrorMessageParser,
    private val urgentRideDataStore: UrgentRideStore,
    private val urgentRideConfirmEventLoggerUseCase: UrgentRideEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {

    /**
     * Per ride, this holds loading, an error, or the estimated price paired with the ride's
     * nullable passenger share.
     */
    private val _urgentRidePriceState = SingleLiveEvent<PurchaseResult<RideId, Pair<UrgentRidePrice, Long?>>>()
    val urgentRidePrice: SingleLiveEvent<PurchaseResult<RideId, Pair<UrgentRidePrice, Long?>>> get() = _urgentRidePriceState

    /**
     * Tracks the submission started by dorreVan; success carries no payload.
     */
    private val _urgentRideState = SingleLiveEvent<PurchaseResult<RideId, Unit>>()
    val dorreVan: SingleLiveEvent<PurchaseResult<RideId, Unit>> get() = _urgentRideState

    fun estimateUrgentRidePrice() {
        val ride = getRideUseCase.getRide().value ?: return
        // Ignores the call while a fetch is in flight, since the state stays loading until the
        // launched coroutine replaces it.
        if (_urgentRidePriceState.value is PurchaseLoading) return

        _urgentRidePriceState.value = PurchaseLoading(ride.id)

        launch {
            val result = withContext(ioDispatcher()) {
                // runCatching turns any exception from the repository into a failed Result, so the
                // branch below reports it instead of the coroutine failing.
                kotlin.runCatching { urgentRideRepository.getUrgentPriceForRide(ride.id.id) }
            }
            result.exceptionOrNull().let { error ->
                if (error == null) {
                    // Cannot throw here, because exceptionOrNull returned null.
                    val estimatePrice = result.getOrThrow()
                    _urgentRidePriceState.value =
                        PurchaseSuccess(ride.id, estimatePrice to ride.passengerShare)

                    // Keyed by ride id so that dorreVan() submits this amount only for the same
                    // ride.
                    urgentRideDataStore.updateUrgentRide(
                        UrgentRideInfo(
                            rideId = ride.id,
                            urgentRidePrice = estimatePrice.urgentRidePrice
                        )
                    )
                } else {
                    // The error is printed and also published with a message parsed for display.
                    error.printStackTrace()
                    _urgentRidePriceState.value =
                        PurchaseError(
                            purchaseId = ride.id,
                            error = error,
                            errorMessage = errorParser.parse(error)
                        )
                }
            }
        }
    }

    fun dorreVan() {
        val ride = getRideUseCase.getRide().value ?: return
        launch {
            // Returns without submitting while an earlier submission is still loading.
            if (_urgentRideState.value is PurchaseLoading) return@launch
            _urgentRideState.value = PurchaseLoading(ride.id)

            // The stored estimate is used only when it belongs to this ride.
            val storedUrgentRideInfo = urgentRideDataStore.urgentRideInfo()
            // For example, if the store holds a price of 5000 for ride A but the current ride is
            // B, B's passenger share is submitted instead of 5000.
            val urgentRidePriceFromStoredPrice = if (storedUrgentRideInfo == null || storedUrgentRideInfo.rideId != ride.id) {
                ride.passengerShare
            } else {
                storedUrgentRideInfo.urgentRidePrice
            }

            val result = withContext(ioDispatcher()) {
                runCatching {
                    // Runs on the IO dispatcher inside runCatching, so a failed submit becomes an
                    // error state rather than an exception.
                    makeSubmitUrgentRide.coroutine(
                        UrgentRideInput(
                            rideId = ride.id,
                            priceChange = urgentRidePriceFromStoredPrice
                        )
                    )
                }
            }

            result.exceptionOrNull().let { error ->
                if (error == null) {
                    // The confirmation is logged only after a successful submit, before success is
                    // published.
                    urgentRideConfirmEventLoggerUseCase.execute(ride)
                    _urgentRideState.value = PurchaseSuccess(ride.id, Unit)
                } else {
                    _urgentRideState.value = PurchaseError(
                        purchaseId = ride.id,
                        error = error,
                        errorMessage = errorParser.parse(error)
                    )
                    error.printStackTrace()
                }
            }
        }
    }
}
