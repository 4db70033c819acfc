package inride.pricepreview

import androidx.compose.runtime.Stable
import androidx.lifecycle.MutableLiveData
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride8.GetInRideOptionsPricePreviewUseCase
import app.ride8.UpdateInRideOptionsUseCase
import app.ride8.UpdatePayerSelectionUseCase
import ride.RideDestinationChange
import app.service.GetAppServiceTypesUseCase
import app.architecture.StatefulViewModel
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.mapping2.ResetEditedRideSettingsUseCase
import ridepreview.RidePreviewConfigFinder
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import ui.editdestination.UpdateRideSetting

class InRideSettingsViewModel(
    private val ride: Ride,
    private val updateRideSetting: UpdateRideSetting,
    private val updatePayerSelectionUseCase: UpdatePayerSelectionUseCase,
    private val inRideOptionsPricePreviewUseCase: InRideOptionsPricePreviewUseCase,
    private val inRideOptionsPricePreviewRetryUseCase: InRideOptionsPricePreviewRetryUseCase,
    private val getRideServiceInfo: RidePreviewConfigFinder,
    private val getCurrentServiceUseCase: GetAppServiceTypesUseCase,
    private val errorParser: ErrorMessageParser,
    private val updateEditedRideSettingsUseCase: ResetEditedRideSettingsUseCase,
    getAppConfigUseCase: GetAppConfigUseCase,
    private val getInRideOptionsPricePreviewUseCase: GetInRideOptionsPricePreviewUseCase,
    private val updateInRideOptionsUseCase: UpdateInRideOptionsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<InRideSettingsViewModel.State>(
    initialState = State(
        rideStatus = ride.status,
        appServiceType = null,
        payer = ride.deliveryRequestDetails?.payer,
        ridePaymentMethod = ride.paymentMethod,
        origin = ride.origin,
        destinations = ride.destinations,
        receivers = ride.deliveryRequestDetails?.receivers,
        hasReturn = ride.hasReturn,
        waitingTime = ride.waitingTime,
        previewedPrice = Success(ride.passengerShare),
        previewedPriceTTL = 0,
        driverPhoneNumber = ride.driver?.profile?.phoneNumber,
        isHearingImpaired = ride.driver?.profile?.hearingImpaired ?: false,
        waitingTimeStepInterval = 5,
        initialWaitingTime = ride.waitingTime,
        initialDestinations = ride.destinations,
        initialHasReturn = ride.hasReturn,
        initialPayer = ride.deliveryRequestDetails?.payer,
    ),
    dispatcherProvider = coroutineDispatcherProvider
) {

    val uploadingData = MutableLiveData<Resource<List<Place>>>()
    private val changeDestinationApiEnabled =
        getAppConfigUseCase.execute().value?.newChangeDestinationApi?.enable == true

    // With one extra buffer slot and DROP_OLDEST, tryEmit never fails: a pending waiting time is
    // replaced by the newer one. With no collector yet, the value is simply lost.
    private val waitingTimePreviewFlow = MutableSharedFlow<Int>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        getServiceType()
        getMaxDestinationsCount()
        setPricePreviewUpdateListener()
        setPreviewedPriceRefreshListener()
    }

    private fun getServiceType() {
        launch {
            val availableServices = getCurrentServiceUseCase.execute().value
            // Falls back to Cab when no service type is available.
            val currentService = availableServices ?: AppServiceType.Tile.Cab

            applyState { copy(appServiceType = currentService) }
        }
    }

    fun getMaxDestinationsCount() {
        launch {
            withContext(ioDispatcher()) {
                kotlin.runCatching { getRideServiceInfo.execute(ride.serviceKey) }
            }.onFailure { throwable ->
                throwable.printStackTrace()
            }.onSuccess { appService ->
                appService?.let { rideServiceInfo ->
                    applyState {
                        // Only a successful lookup sets the limit. On failure or null it stays
                        // Idle, and destinations cannot be added.
                        copy(maxDestinations = Success(rideServiceInfo.destinationsLimit))
                    }
                }
            }
        }
    }

    fun setPreviewedPriceRefreshListener() {
        launch {
            withContext(ioDispatcher()) {
                // Any exception from the refresh stream ends this listener for the rest of the
                // view model's life.
                runCatching {
                    inRideOptionsPricePreviewRetryUseCase.refreshPreviewedPrice()
                        .onEach { refreshPricePreview(currentState) }
                        .collect()
                }
            }
        }
    }

    fun setPricePreviewUpdateListener() {
        val pricePreviewFlow = if (changeDestinationApiEnabled) {
            waitingTimePricePreviewResult()
        } else {
            inRideOptionsPricePreviewUseCase.previewedPriceResult()
        }

        launch {
            withContext(ioDispatcher()) {
                pricePreviewFlow.map { data ->
                    if (data.isSuccess) {
                        applyState {
                            copy(
                                previewedPrice = Success(data.getOrNull()!!.passengerShare),
                                previewedPriceTTL = data.getOrNull()!!.ttlSeconds
                            )
                        }
                    } else {
                        // A failed preview shows as Loading with a TTL of 15, so the refresh below
                        // is armed again rather than showing an error.
                        applyState {
                            copy(
                                previewedPrice = Loading,
                                previewedPriceTTL = 15
                            )
                        }
                    }
                }.onEach {
                    // Each result arms the refresh scheduler with the latest TTL. When it fires,
                    // setPreviewedPriceRefreshListener asks for a new preview.
                    inRideOptionsPricePreviewRetryUseCase.setSchedulerForRefresh(
                        currentState.previewedPriceTTL
                    )
                }.collect()
            }
        }
    }

    fun waitingTimePricePreviewResult(): Flow<Result<InRideOptionsPricePreview>> {
        return waitingTimePreviewFlow
            .debounce(1000.milliseconds)
            .mapLatest { waitingTime ->
                runCatching {
                    getInRideOptionsPricePreviewUseCase.execute(
                        rideId = ride.id,
                        changes = RideDestinationChange.UpdateWaitingTime(waitingTime),
                    )
                }.onFailure { if (it is CancellationException) throw it }
            }
            .onEach { waitingTimePreview ->
                waitingTimePreview.onFailure { throwable ->
                    val errorMessage = errorParser.parse(throwable)
                    // The error text goes out as a single event. The failed Result still flows on
                    // to the listener, which switches to Loading.
                    currentState.pricePreviewError.tryEmit(errorMessage)
                }
            }
    }

    fun pricePreviewErrorShown() {
        if (currentState.previewedPrice is Failure) {
            applyState { copy(previewedPrice = Idle) }
        }
    }

    fun updateHasReturn(hasReturn: Boolean) {
        applyState { copy(hasReturn = hasReturn) }
        refreshPricePreview(currentState)
    }

    fun updateWaitingTime(waitingTime: Int) {
        // The waiting time never goes below the ride's original value.
        applyState { copy(waitingTime = waitingTime.coerceAtLeast(initialWaitingTime)) }
        refreshPricePreview(currentState)
    }

    fun updatePayer(payer: Payer) {
        applyState { copy(payer = payer) }
    }

    fun addDestination(
        newDestination: Place,
        contact: DeliveryContact?,
    ) {
        applyState {
            copy(
                destinations = currentState.destinations.plus(listOf(newDestination)),
                receivers = currentState.receivers
                    ?.let { it.plus(listOf(contact).filterNotNull()) }
            )
        }
        refreshPricePreview(currentState)
    }

    fun updateDestination(
        index: Int,
        newDestination: Place,
        contact: DeliveryContact?,
    ) {
        applyState {
            copy(
                destinations = currentState.destinations.mapIndexed { indexDestination, item ->
                    if (indexDestination == index) newDestination else item
                },
                receivers = currentState.receivers
                    ?.mapIndexedNotNull { indexDestination, item ->
                        if (indexDestination == index) contact else item
                    }
            )
        }
        refreshPricePreview(currentState)
    }

    fun indexOfDestination(destination: Place): Int {
        return currentState.destinations.indexOf(destination)
    }

    fun removeDestination(
        destination: Place,
        contact: DeliveryContact?,
    ) {
        applyState {
            copy(
                destinations = destinations.toMutableList().apply {
                    // Removes the first equal place. If none matches, the list is left as is.
                    val index = find { it == destination } ?: return@apply
                    remove(index)
                },
                receivers = receivers?.toMutableList()?.apply {
                    // Receivers are removed by equality, not by the destination's index. A null
                    // contact matches nothing in the list.
                    val index = find { it == contact } ?: return@apply
                    remove(index)
                }
            )
        }
        refreshPricePreview(currentState)
    }

    fun userConfirmed() {
        ride.destinations
        ride.hasReturn
        // Unchanged settings are confirmed at once; a running upload is not started again.
        if (currentState.hasUpdatedSettings.not()) {
            uploadingData.value = Success(ride.destinations)
            return
        }
        // Stops a second tap from starting another upload while one is running.
        if (uploadingData.value is Loading) {
            return
        }

        uploadingData.value = Loading

        launch {
            val result = withContext(ioDispatcher()) {
                runCatching {
                    // With the new API only the waiting time is sent. Destination and return
                    // changes are not uploaded on this path.
                    if (changeDestinationApiEnabled) {
                        updateInRideOptionsUseCase.execute(
                            rideId = ride.id,
                            changes = RideDestinationChange.UpdateWaitingTime(
                                currentState.waitingTime,
                            ),
                        )
                    } else if (currentState.hasUpdatedSettings) {
                        updateRideSetting.execute(
                            ride = ride,
                            places = currentState.destinations,
                            loyalCustomerValidated = currentState.hasReturn,
                            cashDiscount = currentState.waitingTime,
                            deliveryContacts = currentState.receivers.orEmpty(),
                        )
                    }

                    // Runs in the same runCatching, after the settings call. If that call throws,
                    // the payer is not sent.
                    if (currentState.appServiceType == AppServiceType.Tile.Delivery &&
                        currentState.initialPayer.let { it != currentState.payer } &&
                        currentState.payer != null &&
                        currentState.canChangePayer
                    ) {
                        updatePayerSelectionUseCase.execute(ride.id, currentState.payer!!)
                    }
                }
            }

            result.onSuccess {
                // Reports the destinations as they are when the upload finishes, not when it
                // started.
                uploadingData.value = Success(currentState.destinations)
            }.onFailure {
                it.printStackTrace()
                uploadingData.value = Failure(it, errorParser.parse(it))
            }
        }
    }

    override fun onStateUpdated(currentState: State) {
        super.onStateUpdated(currentState)
        // More than one stop, counting the return leg, forces the sender to pay. For example, two
        // destinations, or one plus a return, gives 2. canChangePayer is false in the same case.
        if (currentState.destinations.size + (if (currentState.hasReturn) 1 else 0) > 1) {
            applyState { copy(payer = Payer.SENDER) }
        }
    }

    fun onErrorConsumed() {
        uploadingData.value = Idle
    }

    override fun onCleared() {
        super.onCleared()
        // Clears any edited settings kept outside this view model when the screen goes away.
        updateEditedRideSettingsUseCase.reset()
    }

    @Stable
    data class State(
        val rideStatus: RideStatus,
        val appServiceType: AppServiceType?,
        val payer: Payer?,
        val ridePaymentMethod: PaymentMethod,
        val origin: Place,
        val destinations: List<Place>,
        val receivers: List<DeliveryContact>?,
        val hasReturn: Boolean,
        val waitingTime: Int,
        val previewedPrice: Resource<Long>,
        val previewedPriceTTL: Int,
        val driverPhoneNumber: String?,
        val isHearingImpaired: Boolean = false,
        val waitingTimeStepInterval: Int = 5,
        val maxDestinations: Resource<Int> = Idle,
        val initialWaitingTime: Int,
        internal val initialDestinations: List<Place>,
        internal val initialHasReturn: Boolean,
        internal val initialPayer: Payer?,
        val pricePreviewError: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
    ) {
        private val minWaitingTime = 0
        /**
         * With minWaitingTime 0, this equals initialWaitingTime unless that is negative.
         */
        val waitingTimeRangeStart = max(initialWaitingTime, minWaitingTime)
        val waitingTimeRangeEnd = 40
        val canDecreaseWaitingTime = waitingTime > initialWaitingTime && waitingTime > minWaitingTime
        val canChangePayer: Boolean =
            rideStatus != RideStatus.ON_BOARD &&
                destinations.size + (if (hasReturn) 1 else 0) <= 1 &&
                ridePaymentMethod == PaymentMethod.Cash
        val isDestinationLocked: Boolean = computeDestinationLocked()
        /**
         * Stays false until the destination limit has loaded, because a null limit counts as 0.
         * For example, with a limit of 3, two destinations and no return, it is true.
         */
        val canAddDestination: Boolean =
            (!hasReturn && destinations.size < (maxDestinations.data ?: 0))
        val canRemoveDestination: Boolean = destinations.size > 1
        /**
         * Must stay declared after canAddDestination. Property initializers run in order, so
         * moving it up would read canAddDestination as false.
         */
        val canReturn: Boolean = computeCanReturn()

        val canIncreaseWaitingTime: Boolean = waitingTime < waitingTimeRangeEnd

        /**
         * Lists are compared by element equality, so re-adding the same places counts as
         * unchanged.
         */
        val hasUpdatedSettings: Boolean =
            destinations != initialDestinations
                || hasReturn != initialHasReturn
                || waitingTime != initialWaitingTime
                || payer != initialPayer

        fun computeDestinationLocked(): Boolean =
            appServiceType == AppServiceType.Tile.Delivery && rideStatus == RideStatus.ON_BOARD ||
                appServiceType == AppServiceType.Tile.InterCity ||
                appServiceType == null

        fun computeCanReturn(): Boolean = (canAddDestination || hasReturn) &&
            appServiceType != AppServiceType.Tile.InterCity
    }

    fun refreshPricePreview(state: State) {
        // Loading is set first, so the UI waits even while the debounced request is still pending.
        applyState { copy(previewedPrice = Loading) }

        if (changeDestinationApiEnabled) {
            waitingTimePreviewFlow.tryEmit(
                state.waitingTime
            )
        } else {
            inRideOptionsPricePreviewUseCase.refreshPreviewPrice(
                rideId = ride.id,
                destinations = state.destinations,
                hasReturn = state.hasReturn,
                waitingTime = state.waitingTime,
            )
        }
    }
}
