/*
 * Holds the ride history screen state: the paged ride history, the cached current ride, the
 * selected app service type and the prebook request. Construction starts collecting the service
 * type and loads the prebook request unless config disables prebooking. onCreate clears the paging
 * data and calls checkRideStatus, which sets canRetryPreviousRides, reads the cached ride on the
 * IO dispatcher and then triggers the first loadMore. Each later loadMore appends one page to
 * loadedRideHistory and publishes the whole list; a failure goes into the state and into
 * rideHistoryErrorData. reset clears the paging data and rebuilds the state, keeping only
 * serviceKeysWithIcon.
 */
package app.ridehistory

import analytics4.AnalyticsEventLogger
import androidx.lifecycle.LiveData
import app.config4.GetAppConfigUseCase
import app.service.AppServiceProvider
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.ridehistory.usecase.GetRideHistoryItemsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.SingleLiveEvent
import app.resource.Success
import app.paging.hasMorePages
import app.paging.isLoading
import app.paging.toFailed
import app.paging.toLoaded
import app.paging.toLoading
import app.ride.action.LoadAction
import ride.mapping2.GetRideUseCase
import app.ride.cache.RideCache
import ridehistory.PrebookRideViewModel
import ridehistory.PrebookRideViewModel.State
import ride.history2.ExtraParamsProvider
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideStatus
import kotlinx.coroutines.rx2.awaitSingleOrNull

class RideHistoryViewModelImp(
    private val getRideHistoryItems: GetRideHistoryItemsUseCase,
    private val isInRideDataStore: RideCache,
    private val errorParser: ErrorMessageParser,
    private val getRideUseCase: GetRideUseCase,
    private val getApplicationServiceType: AppServiceProvider,
    private val getPrebookRequestUseCase: LoadAction,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val userEventLogger: AnalyticsEventLogger,
    getServiceKeysWithIconUseCase: ExtraParamsProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : PrebookRideViewModel(getServiceKeysWithIconUseCase, coroutineDispatcherProvider) {

    /**
     * Next page to request, starting at 1. It grows only after a successful fetch, so a page that
     * failed is requested again on the next loadMore.
     */
    private var pageNumber = 1
    /**
     * Every ride loaded since the last onCreate or reset. The full list, not just the newest page,
     * goes to toLoaded.
     */
    private val loadedRideHistory = ArrayList<RideHistory>()
    private val rideHistoryErrorData = SingleLiveEvent<String>()

    init {
        observeAppServiceType()
        getPrebookRequest()
    }

    override fun getPrebookRequest() {
        // Only an explicit false skips the load; a null config value or a null preBookConfig still
        // loads the prebook request.
        if (getAppConfigUseCase.execute().value?.preBookConfig?.enable == false) {
            return
        } else {
            executeLoadable(
                currentState.prebookRequest,
                { getPrebookRequestUseCase.execute() },
                { prebookRequest ->
                    applyState {
                        copy(prebookRequest = prebookRequest)
                    }
                }
            )
        }
    }

    // True when the current ride has ended (or there is none) and the delivery tile is not selected.
    fun hasActiveRide(): Boolean {
        val isDeliveryTile =
            currentState.appServiceType == AppServiceType.Tile.Delivery
        // With no current ride the status is null, which isRideEnded counts as ended. For example,
        // no ride and a non-delivery tile gives true.
        return isRideEnded(
            getRideUseCase.ride.value
                ?.status
        ) && !isDeliveryTile
    }

    private fun checkRideStatus() {
        launch {
            applyState {
                copy(canRetryPreviousRides = hasActiveRide())
            }
        }

        launch {
            // runCatching runs inside the IO context, so an error from get or awaitSingleOrNull
            // comes back as a failed Result instead of escaping the coroutine.
            val currentRide = withContext(ioDispatcher()) {
                runCatching {
                    isInRideDataStore.get().awaitSingleOrNull()
                }
            }

            currentRide.onSuccess {
                it?.let {
                    applyState {
                        copy(ride = Success(it))
                    }
                }
                // The first page loads only after the cache read succeeds, even when it held no
                // ride. A failed read logs the error and loads nothing.
                loadMore()
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    override fun loadMore(type: AppServiceType?): Boolean =
        if (currentState.rideHistory.isLoading || !currentState.rideHistory.hasMorePages) {
            false
        } else {
            applyState {
                // The loading state is set before the coroutine starts, so an immediate second
                // call already sees isLoading and is refused.
                copy(rideHistory = currentState.rideHistory.toLoading())
            }
            launch {
                val rideHistoryResult = withContext(ioDispatcher()) {
                    runCatching {
                        // The loader gets the launching scope, not the IO one.
                        getRideHistoryItems.get(pageNumber, this@launch, type)
                    }
                }

                rideHistoryResult.onSuccess { items ->
                    pageNumber += 1
                    loadedRideHistory.addAll(items)
                    applyState {
                        copy(
                            rideHistory = currentState.rideHistory.toLoaded(
                                loadedRideHistory,
                                pageNumber,
                                items.size,
                                items.isNotEmpty()
                            )
                        )
                    }
                }.onFailure { error ->
                    error.printStackTrace()
                    applyState {
                        copy(rideHistory = currentState.rideHistory.toFailed(error, errorParser.parse(error)))
                    }
                    // LiveData value must be set on the main thread, hence the switch from the
                    // IO-returned coroutine.
                    withContext(uiDispatcher()) {
                        rideHistoryErrorData.value = errorParser.parse(error)
                    }
                }
            }
            true
        }

    fun isRideEnded(status: RideStatus?): Boolean {
        // The when has no else branch, so adding a RideStatus value stops this from compiling
        // until the new value is mapped here.
        return when (status) {
            RideStatus.FINDING_DRIVER -> false
            RideStatus.DRIVER_ASSIGNED -> false
            RideStatus.DRIVER_ARRIVED -> false
            RideStatus.ON_BOARD -> false
            RideStatus.CANCELED -> true
            RideStatus.FINISHED -> true
            null -> true
            RideStatus.DRIVER_NOT_FOUND -> true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The page counter and the rides already loaded are reset here.
        pageNumber = 1
        loadedRideHistory.clear()
        checkRideStatus()
    }

    override fun onCancelPrebookClick() {
        userEventLogger.execute("prebook_ride_card_give_up_clicked")
    }

    private fun observeAppServiceType() {
        launch {
            // collectLatest does not return while the flow keeps running, so this coroutine lasts
            // as long as its scope.
            withContext(immediateDispatcher()) {
                getApplicationServiceType.statedInFlow.collectLatest { applicationServiceType ->
                    applyState {
                        copy(appServiceType = applicationServiceType)
                    }
                }
            }
        }
    }

    override fun reset() {
        pageNumber = 1
        loadedRideHistory.clear()
        rideHistoryErrorData.value = null
        applyState {
            // Builds a fresh State with default values. Only serviceKeysWithIcon is carried over;
            // the ride, history, prebook request and service type all go back to their defaults.
            State(
                serviceKeysWithIcon = currentState.serviceKeysWithIcon
            )
        }
    }

    fun rideHistoryErrorLiveData(): LiveData<String> {
        return rideHistoryErrorData
    }
}
