package app.feature.findingdriver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.ItemsListAction
import app.android.ext.orFalse
import app.config8.AppConfigRepository
import app.state3.CoreServiceProvider
import app.datetime.format.syncDeviceTimeWithServer
import app.delivery.contacts.ConfirmAction
import app.delivery.contacts.PersonAction
import app.delivery.contacts.SimpleAction
import app.delivery.contacts.mapToReceiverInfo
import app.delivery.contacts.mapToSenderInfo
import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.rideforothers.RiderAction
import app.service.GetAppServiceTypesUseCase
import app.architecture.StatefulViewModel
import app.utils.SingleLiveEvent
import deeplink.DeepLinkDefinition
import finding.guide.CancelFindingDriverUseCase
import finding.guide.CreateCancelRideDeepLinkUseCase
import finding.guide.IsUrgentRideAllowedUseCase
import findingdriver.ui.model.MissingRideError
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ride.request2.RideRequester
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.DisclaimerRidePrice
import taxi.tap30.passenger.domain.entity.FindingDriverGameConfig
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.PriceValue
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.RidePreviewRideRequestDto
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.Gateway

class FindingDriverViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val cancelFindingDriver: CancelFindingDriverUseCase,
    private val errorParser: ErrorMessageParser,
    private val createCancelRideDeepLink: CreateCancelRideDeepLinkUseCase,
    private val createRideRequest: RideRequester,
    private val appConfigDataStore: AppConfigRepository,
    private val isUrgentEnableUseCase: IsUrgentRideAllowedUseCase,
    private val deleteAnyCachedPersonInfo: SimpleAction,
    private val deleteAnyPersonInfo: ConfirmAction,
    private val updateSenderInfo: PersonAction,
    private val updateReceiversInfo: ItemsListAction,
    private val getCurrentServiceUseCase: GetAppServiceTypesUseCase,
    private val timeAssistant: TimeAssistant,
    private val getCurrentCoreService: CoreServiceProvider,
    private val updateSelectedRiderUseCase: RiderAction,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulViewModel<FindingDriverViewModel.State>(
        State(
            isNonBlockingFindingEnabled = appConfigDataStore.currentAppConfig?.nonBlockingFinding?.enable == true
        ), coroutineDispatcherProvider
    ) {


    companion object {
        /**
         * Compared against ride.serviceKey to detect bike delivery.
         */
        const val bikeDelivery = "BIKE_DELIVERY"
    }

    sealed class RideState {
        data class Canceled(val deepLinkDefinition: DeepLinkDefinition.RideLocationsSelected) :
            RideState()

        object Initial : RideState()
        object FindingDriver : RideState()
        data class Finished(val rideId: RideId) : RideState()
        data class NotFound(val canRequestRide: Boolean) : RideState()
        object DriverOnTheWay : RideState()
        object Loading : RideState()
        data class RequestRideFailed(
            val message: String,
            val priceChangeError: PriceChangeError? = null
        ) : RideState()
    }

    data class State(
        val rideState: RideState = RideState.FindingDriver,
        val statusMessage: String? = null,
        val shouldShowAutomaticRetry: Boolean = true,
        val urgentEnabled: Boolean = false,
        val disclaimerRidePrice: DisclaimerRidePrice? = null,
        val progress: Float = 0f,
        val isDelivery: Boolean = false,
        val price: PriceValue? = null,
        val isNonBlockingFindingEnabled: Boolean = false
    )

    val rideFlow = getRideUseCase.ride
    private val cancelRideResult = SingleLiveEvent<Resource<Unit>>().apply { value = Idle }
    val cancelRideLiveDate: LiveData<Resource<Unit>> = cancelRideResult
    private var me: Ride? = null
    private val priceChangeResult =
        SingleLiveEvent<Resource<PriceChangeError>>().apply { value = Idle }
    val priceChangedLiveData: LiveData<Resource<PriceChangeError>> = priceChangeResult
    private val serviceTypeMutableLiveData = MutableLiveData<Boolean>()
    val serviceTypeLiveData: LiveData<Boolean> = serviceTypeMutableLiveData
    private var deliveryProgressJob: Job? = null


    override fun onCreate() {
        super.onCreate()
        observeRideStatus()
        observeServiceType()
        clearPersonInfo()
    }

    private fun observeServiceType() {
        launch {
            getCurrentServiceUseCase.execute().collect {
                applyState { copy(isDelivery = (it == AppServiceType.Tile.Delivery)) }
                // Mirrors isDelivery after each service-type emission.
                serviceTypeMutableLiveData.value = currentState.isDelivery
            }
        }
    }

    fun applyCurrency(ride: Ride) {
        // Price is set only when a core service with a currency exists. Otherwise the previous
        // price stays.
        getCurrentCoreService.invoke()?.currency?.let { currency ->
            applyState { copy(price = PriceValue(ride.passengerShare, currency)) }
        }

    }

    fun selectRider(ride: Ride) {
        updateSelectedRiderUseCase.execute(ride.rider)
    }

    fun cancel() {

        // The ride is captured up front, so the coroutine cancels the ride seen at call time even
        // if applyRide replaces it meanwhile.
        val rideToCancel = me

        if (currentState.rideState !is RideState.Initial && rideToCancel != null) {
            syncDeliveryInfo(rideToCancel)
            cancelRideResult.value = Loading
            launch {
                val result = withContext(ioDispatcher()) {
                    runCatching { cancelFindingDriver.cancel(rideToCancel) }
                }
                result.onSuccess {
                    applyState {
                        copy(
                            rideState = RideState.Canceled(
                                createCancelDeepLink(
                                    rideToCancel
                                )
                            )
                        )
                    }

                    // LiveData.value must be set from the main thread, hence the switch after the
                    // IO work. State becomes Canceled before Success is emitted.
                    withContext(immediateDispatcher()) {
                        cancelRideResult.value = (Success(Unit))
                    }
                }.onFailure {
                    it.printStackTrace()
                    // If cancelling fails, the ride state is rebuilt from the ride's own status
                    // before the failure is reported.
                    applyRide(rideToCancel)
                    withContext(immediateDispatcher()) {
                        cancelRideResult.value = (Failure(it, errorParser.parse(it)))
                    }
                }
            }
        } else {
            // The request is refused, with no message, when no ride is known or the state is
            // Initial.
            cancelRideResult.value = (Failure(MissingRideError, null))
        }
    }

    fun approvePriceChange() {
        requestRide(true)
    }

    fun disapprovePriceChange() {
    }

    val gameConfig: FindingDriverGameConfig
        get() = appConfigDataStore.currentAppConfig?.gameConfig
            ?: FindingDriverGameConfig.default

    fun isBikeDelivery(): Boolean {
        return me?.serviceKey == bikeDelivery
    }

    fun clearPersonInfo() {
        deleteAnyCachedPersonInfo.execute()
        deleteAnyPersonInfo.execute()
    }

    fun toGateway(type: AppServiceType): Gateway = type.mapToGateway()

    fun createCancelDeepLink(ride: Ride, createdFrom: String? = null) =
        createCancelRideDeepLink.createDeepLink(ride, createdFrom)

    /**
     * Fraction of the request window that has passed, measured with server-synced time. For
     * example, createdAt 1000, requestExpiresAt 61000 and now 31000 give 30000 / 60000 = 0.5. Past
     * the expiry it goes above 1.
     */
    fun progressOf(ride: Ride): Float =
        (syncDeviceTimeWithServer(TimeEpoch(timeAssistant.getNowMillis())).value - ride.createdAt.value).toFloat() /
                (ride.requestExpiresAt.value - ride.createdAt.value)

    fun observeRideStatus() {
        launch {
            withContext(ioDispatcher()) {
                getRideUseCase.ride.collect { ride ->
                    if (ride == null) return@collect
                    this@FindingDriverViewModel.applyRide(ride)
                    updateDeliveryFindingProgress(ride)
                    applyCurrency(ride)
                }
            }
        }
    }

    fun requestRide(approved: Boolean) {

        val priceFailure = priceChangeResult.value

        val rideState = currentState.rideState

        val ride = me

        // Requests are accepted only from NotFound or RequestRideFailed. State switches to Loading
        // before the launch, so repeated calls are ignored until the request ends.
        if (rideState !is RideState.NotFound && rideState !is RideState.RequestRideFailed) return
        if (ride == null) return
        // A price change counts as pending only while priceChangeResult holds a Success.
        val priceChangeError = if (priceFailure is Success) priceFailure.data else null
        // Without approval, a pending price change blocks the request, so the new price is never
        // used silently.
        if (!approved) {
            if (priceChangeError != null) return
        }

        applyState {
            copy(rideState = RideState.Loading)
        }
        launch {
            val result = withContext(ioDispatcher()) {
                runCatching {
                    // Without a pending price change, or when it yields no ride, the ride is requested again from its own details.
                    priceChangeError?.let { priceChange ->
                        withContext(immediateDispatcher()) {
                            // Reset to Idle first so the same price change is not reused by a
                            // later retry.
                            priceChangeResult.value = Idle
                        }
                        createRideRequest.requestRide(priceChange.newRideRequest)
                    } ?: run {
                        val serviceTypes = getCurrentServiceUseCase.execute().value
                        createRideRequest.requestRide(
                            RidePreviewRideRequestDto(
                                serviceKey = RidePreviewServiceKey(ride.serviceKey),
                                origin = ride.origin.location,
                                destinations = ride.destinations.map { it.location },
                                numberOfPassengers = ride.numberOfPassengers,
                                requestDescription = ride.requestDescription,
                                receiver = ride.receiverInfo,
                                expectedPassengerShare = ride.passengerShare,
                                waitingTime = ride.waitingTime,
                                walkingEnabled = ride.walkingConfig?.enabled.orFalse(),
                                hasReturn = ride.hasReturn,
                                gateway = toGateway(serviceTypes!!),
                                paymentMethod = ride.paymentMethod,
                                deliveryRequestDetails = ride.deliveryRequestDetails,
                                rider = ride.rider,
                                silentMode = ride.silentMode,
                                needTrunk = ride.needTrunk,
                            )
                        )
                    }
                }
            }

            result.onSuccess { rideRequest ->
                applyRide(rideRequest)
            }.onFailure { t ->
                applyState {
                    copy(
                        rideState = RideState.RequestRideFailed(
                            errorParser.parse(t),
                            t as? PriceChangeError
                        )
                    )
                }
                if (t is PriceChangeError) {
                    withContext(immediateDispatcher()) {
                        // Re-emitted as a Success so observers can show the new price, and so
                        // approvePriceChange can use its newRideRequest.
                        priceChangeResult.value =
                            (Success(
                                PriceChangeError(
                                    oldPrice = t.oldPrice, newPrice = t.newPrice,
                                    currency = t.currency, newRideRequest = t.newRideRequest
                                )
                            ))
                    }
                }

                t.printStackTrace()
            }
        }
    }

    fun retryFindingDriver() {
        val result = priceChangeResult.value
        // With a price change pending, the same result is emitted again so the price prompt shows
        // again instead of a new request.
        if (result is Success) {
            priceChangeResult.value = result
        } else {
            requestRide(false)
        }
    }

    fun shouldShowAutomaticRetryText(): Boolean {
        return me?.tags?.any { it is RideTag.AutomaticRetry } == true
    }

    /**
     * Also true when no ride is known yet, since null differs from both statuses.
     */
    fun shouldShowCancelDialog() =
        me?.status != RideStatus.DRIVER_NOT_FOUND && me?.status != RideStatus.CANCELED

    /**
     * True until the ride flow emits its first ride.
     */
    fun shouldShowUrgentImmediately() = rideFlow.value == null

    fun updateStatusMessage(ride: Ride) {
        val shouldRetry = ride.tags?.any { it is RideTag.AutomaticRetry } == true

        // The automatic-retry text is shown only when the ride has an AutomaticRetry tag and a
        // status text to show.
        val shoudldShowAutomaticText = shouldRetry && ride.statusInfo?.text != null
        applyState {
            copy(statusMessage = ride.statusInfo?.text, shouldShowAutomaticRetry = shoudldShowAutomaticText)
        }

    }

    fun applyRide(ride: Ride) {
        me = ride
        applyState {
            // Urgent is offered only while the driver search is still running and the use case
            // allows it.
            copy(
                urgentEnabled = isUrgentEnableUseCase.execute(ride) &&
                        (ride.status == RideStatus.FINDING_DRIVER)
            )
        }

        updateStatusMessage(ride)
        // In Initial, only the urgent flag and status message follow the ride. rideState is left
        // unchanged.
        if (currentState.rideState == RideState.Initial) return
        // For delivery, sender and receiver info are refreshed from the ride before the state
        // becomes NotFound.
        if (ride.status == RideStatus.DRIVER_NOT_FOUND) syncDeliveryInfo(ride)
        applyState {
            copy(
                rideState = when (ride.status) {
                    RideStatus.FINDING_DRIVER -> RideState.FindingDriver
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.DRIVER_ARRIVED,
                    RideStatus.ON_BOARD -> RideState.DriverOnTheWay

                    RideStatus.FINISHED -> RideState.Finished(rideId = ride.id)

                    RideStatus.DRIVER_NOT_FOUND -> {
                        selectRider(ride)
                        // A new ride can be requested only when the ride has no uncertain price.
                        RideState.NotFound(ride.unCertainPrice == null)
                    }

                    RideStatus.CANCELED -> {
                        selectRider(ride)
                        RideState.Canceled(createCancelDeepLink(ride))
                    }


                }, disclaimerRidePrice = ride.disclaimerRidePrice
            )
        }
    }

    fun updateDeliveryFindingProgress(ride: Ride?) {

        if (ride != null) {
            // Only one progress job runs at a time. A new one starts only when none exists or the
            // previous one has finished, so later ride emissions do not restart it.
            if (deliveryProgressJob == null || deliveryProgressJob?.isActive == false) {
                val job = launch {
                    // The loop keeps the ride it was started with, so its expiry stays fixed until
                    // the job ends. The first progress update comes one second after the start.
                    while (ride.requestExpiresAt > syncDeviceTimeWithServer(TimeEpoch(timeAssistant.getNowMillis()))) {
                        delay(1000)
                        applyState {
                            copy(progress = progressOf(ride))
                        }
                    }
                    // The request has expired, so this progress job ends itself.
                    this.cancel()
                }
                job.start()
                deliveryProgressJob = job
            }
        } else {
            deliveryProgressJob?.cancel()
        }
    }

    fun syncDeliveryInfo(ride: Ride) {
        // Person info is written back only for delivery services.
        if (currentState.isDelivery) {
            updateSenderInfo.execute(ride.mapToSenderInfo())
            updateReceiversInfo.execute(ride.mapToReceiverInfo())
        }
    }

}
