package dorrevan

import app.basevm.BaseViewModel
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.purchase.PurchaseError
import app.purchase.PurchaseLoading
import app.purchase.PurchaseResult
import app.purchase.PurchaseSuccess
import app.ride3.DorreVanInput
import app.ride8.SubmitDorreVanUseCase
import app.state4.UrgentPriceRepository
import app.utils.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.DorreVanPrice

/**
 * Drives two flows for the current ride: fetching an urgent price estimate, and submitting the
 * urgent request with that estimate.
 */
class DorreVanViewModel(
    private val dorreVanRepository: UrgentPriceRepository,
    private val getRideUseCase: GetRideUseCase,
    private val makeSubmitDorreVan: SubmitDorreVanUseCase,
    private val errorParser: ErrorMessageParser,
    private val dorreVanDataStore: DorreVanStore,
    private val dorreVanConfirmEventLoggerUseCase: DorreVanEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel(coroutineDispatcherProvider) {

    /**
     * On success, carries the estimate paired with the ride's passenger share, which may be null.
     */
    private val _dorreVanPriceState = SingleLiveEvent<PurchaseResult<RideId, Pair<DorreVanPrice, Long?>>>()
    val dorreVanPrice: SingleLiveEvent<PurchaseResult<RideId, Pair<DorreVanPrice, Long?>>> get() = _dorreVanPriceState

    private val _dorreVanState = SingleLiveEvent<PurchaseResult<RideId, Unit>>()
    val dorreVan: SingleLiveEvent<PurchaseResult<RideId, Unit>> get() = _dorreVanState

    fun estimateDorreVanPrice() {
        val ride = getRideUseCase.getRide().value ?: return
        // A second call while an estimate is loading is ignored, so only one request runs at a
        // time.
        if (_dorreVanPriceState.value is PurchaseLoading) return

        _dorreVanPriceState.value = PurchaseLoading(ride.id)

        launch {
            val result = withContext(ioDispatcher()) {
                kotlin.runCatching { dorreVanRepository.getUrgentPriceForRide(ride.id.id) }
            }
            result.exceptionOrNull().let { error ->
                if (error == null) {
                    // This cannot throw, because no exception was captured.
                    val estimatePrice = result.getOrThrow()
                    _dorreVanPriceState.value =
                        PurchaseSuccess(ride.id, estimatePrice to ride.passengerShare)

                    // Keyed by ride id so that dorreVan() submits this amount only for the same
                    // ride.
                    dorreVanDataStore.updateDorreVan(
                        DorreVanInfo(
                            rideId = ride.id,
                            dorreVanPrice = estimatePrice.dorreVanPrice
                        )
                    )
                } else {
                    error.printStackTrace()
                    _dorreVanPriceState.value =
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
            // Ignores repeat submissions while one is in flight.
            if (_dorreVanState.value is PurchaseLoading) return@launch
            _dorreVanState.value = PurchaseLoading(ride.id)

            // The stored estimate is used only when it belongs to this ride.
            val storedDorreVanInfo = dorreVanDataStore.dorreVanInfo()
            val dorreVanPriceFromStoredPrice = if (storedDorreVanInfo == null || storedDorreVanInfo.rideId != ride.id) {
                // With no stored estimate, or one stored for a different ride, the ride's
                // passenger share is submitted instead.
                ride.passengerShare
            } else {
                storedDorreVanInfo.dorreVanPrice
            }

            val result = withContext(ioDispatcher()) {
                runCatching {
                    makeSubmitDorreVan.coroutine(
                        DorreVanInput(
                            rideId = ride.id,
                            priceChange = dorreVanPriceFromStoredPrice
                        )
                    )
                }
            }

            result.exceptionOrNull().let { error ->
                if (error == null) {
                    // The confirmation event is logged only after the submission succeeds.
                    dorreVanConfirmEventLoggerUseCase.execute(ride)
                    _dorreVanState.value = PurchaseSuccess(ride.id, Unit)
                } else {
                    _dorreVanState.value = PurchaseError(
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
